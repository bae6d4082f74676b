// Stand-in for the TVBus engine: none is bundled, so nothing resolves.
package parsers;

import error.ParseException;
import parse.Parser;

public final class MixParser extends Parser {
    public MixParser() {
        super("tvbus");
    }

    @Override
    public String parse(String url) throws ParseException {
        // Always throws, so every tvbus link ends in a ParseException.
        throw new ParseException("No TVBus engine for " + url);
    }
}
