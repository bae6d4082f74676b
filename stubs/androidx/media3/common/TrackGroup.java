// Stand-in for media3's TrackGroup: its track count.
package androidx.media3.common;

public final class TrackGroup {
    public int length;
}
