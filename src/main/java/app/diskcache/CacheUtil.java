/*
 * Holds the shared US-ASCII Charset constant.
 */
package app.diskcache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CacheUtil {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
