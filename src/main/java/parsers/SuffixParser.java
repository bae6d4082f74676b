// Stand-in for the YouTube resolver, chosen by host suffix: none is bundled, so nothing resolves.
package parsers;

import error.ParseException;
import parse.Parser;

public final class SuffixParser extends Parser {
    @Override
    public boolean matches(String key, String host) {
        // Ignores key; matches by host suffix, so subdomains such as m.youtube.com qualify.
        return host.endsWith("youtube.com") || host.endsWith("youtu.be");
    }

    @Override
    public String parse(String url) throws ParseException {
        throw new ParseException("No YouTube resolver for " + url);
    }
}
