// Stand-in for media3's CuesWithTiming: cues with start and duration.
package q1;

public final class b_2 {
    public collect.ImmutableList a;
    public long b;
    public long c;
}
