// Stand-in for media3's TrackGroup: its track count.
package l0;

public final class Z_2 {
    public int a;
}
