// Stand-in for media3's FlacStreamMetadata: sample rate and total samples.
package U0;

public final class t_2 {
    public int e;
    public long j;
}
