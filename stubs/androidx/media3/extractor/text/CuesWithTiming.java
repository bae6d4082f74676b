// Stand-in for media3's CuesWithTiming: cues with start and duration.
package androidx.media3.extractor.text;

public final class CuesWithTiming {
    public collect.ImmutableList cues;
    public long startTimeUs;
    public long durationUs;
}
