// Stand-in for media3's Util: value clamping.
package androidx.media3.common.util;

public final class Util {

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
