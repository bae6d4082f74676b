// Stand-in for media3's TimestampAdjuster: its first sample timestamp.
package o0;

public final class v_2 {
    public final long firstSampleTimestampUs;

    public v_2(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
