// Stand-in for the P2P engines of mode 0 (p2p://) and mode 1 (mitv://): none is bundled, so nothing resolves.
package parsers;

import error.ParseException;
import parse.Parser;

public final class ModeParser extends Parser {
    public ModeParser(int mode) {
        // Mode 0 claims the p2p key; any other mode value claims mitv.
        super(mode == 0 ? "p2p" : "mitv");
    }

    @Override
    public String parse(String url) throws ParseException {
        throw new ParseException("No P2P engine for " + url);
    }
}
