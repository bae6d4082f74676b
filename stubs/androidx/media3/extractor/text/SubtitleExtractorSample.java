// Stand-in for media3's SubtitleExtractor.Sample: time and encoded cues.
package androidx.media3.extractor.text;

public final class SubtitleExtractorSample {
    public final long timeUs;
    public final byte[] data;

    public SubtitleExtractorSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
