// Stand-in for the torrent engine behind magnet, thunder and ed2k links: none is bundled, so nothing resolves.
package parsers;

import java.util.regex.Pattern;

import error.ParseException;
import parse.Parser;

public final class PatternParser extends Parser {
    /**
     * Anchored at the start; the scheme must be followed directly by a colon, e.g. magnet:?xt.
     */
    public static final Pattern PATTERN = Pattern.compile("^(magnet|thunder|ed2k):");

    public PatternParser() {
        super("magnet", "thunder", "ed2k");
    }

    @Override
    public String parse(String url) throws ParseException {
        // Always throws, so these links never resolve.
        throw new ParseException("No torrent engine for " + url);
    }
}
