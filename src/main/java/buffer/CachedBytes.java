/*
 * A case-insensitive byte view over a string's ISO-8859-1 bytes that also carries an ordinal
 * number.
 */
package buffer;

import java.nio.charset.StandardCharsets;

public class CachedBytes extends CaseInsensitiveBytes {

    public final int ordinal;

    public CachedBytes(String value, int ordinal) {
        super(0, value.getBytes(StandardCharsets.ISO_8859_1), value.length(), 0);
        this.ordinal = ordinal;
    }
}
