/*
 * Base for parsers chosen by key: matches checks a fixed key list given at construction, and
 * subclasses turn a URL into another string.
 */
package parse;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import error.ParseException;

public abstract class Parser {
    private final List<String> keys;

    protected Parser(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    /**
     * The default ignores host; key must equal one of the keys exactly, including case.
     */
    public boolean matches(String key, String host) {
        return keys.contains(key);
    }

    public abstract String parse(String url) throws ParseException, UnsupportedEncodingException, InterruptedException;

    public void stop() {
    }
}
