package parsers;

import parse.Parser;

public final class WebParser extends Parser {
    public WebParser() {
        super("video");
    }

    @Override
    public String parse(String url) {
        return url.substring("video://".length());
    }
}
