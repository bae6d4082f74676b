// Stand-in for media3's TimestampAdjuster.
package util;

public final class TimestampAdjuster {
}
