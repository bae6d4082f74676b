package parsers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import parse.Parser;

public final class DefaultParser extends Parser {
    public DefaultParser() {
        super("push");
    }

    @Override
    public String parse(String url) throws UnsupportedEncodingException {
        return URLDecoder.decode(url.substring("push://".length()), "UTF-8");
    }
}
