// Stand-in for media3's FlacStreamMetadata: sample rate and total samples.
package U0;

public final class t_2 {
    public final int e;
    public final long j;

    public t_2(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
