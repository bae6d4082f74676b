// Stand-in for media3's Util: value clamping.
package o0;

public final class x_2 {

    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
