// Stand-in for a streaming manifest parser: reads only the root element's name and attributes.
package manifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a pull parser's first element into a ParsedResult tagged with the base URI, leaving the
 * parser on that start tag.
 */
public final class XmlParser {
    public final String baseUri;

    public XmlParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException {
        try {
            int event = parser.getEventType();
            // Steps past every event before the first start tag, and reaching END_DOCUMENT first
            // throws.
            while (event != XmlPullParser.START_TAG) {
                if (event == XmlPullParser.END_DOCUMENT) {
                    throw new XmlPullParserException("No root element", parser, null);
                }
                event = parser.next();
            }
        } catch (IOException e) {
            // I/O errors from next surface as XmlPullParserException, the only checked exception
            // that parse declares.
            throw new XmlPullParserException(e.getMessage(), parser, e);
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        // Attributes keep document order, so <MPD type="static"> gives the root MPD with
        // {type=static}.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return new ParsedResult(baseUri, parser.getName(), attributes);
    }
}
