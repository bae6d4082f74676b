// Stand-in for media3's CuesWithTiming: cues with start and duration.
package q1;

public final class b_2 {
    public final s4.J_2 a;
    public final long b;
    public final long c;

    public b_2(s4.J_2 cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
