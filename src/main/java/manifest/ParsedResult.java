/*
 * Immutable holder of a base URI, a root element name and its attribute map, which is kept as
 * passed and not copied.
 */
package manifest;

import java.util.Map;

public final class ParsedResult {
    public final String uri;
    public final String rootName;
    public final Map<String, String> attributes;

    public ParsedResult(String uri, String rootName, Map<String, String> attributes) {
        this.uri = uri;
        this.rootName = rootName;
        this.attributes = attributes;
    }
}
