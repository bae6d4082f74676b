// Stand-in for media3's FlacStreamMetadata: sample rate and total samples.
package androidx.media3.extractor;

public final class FlacStreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
