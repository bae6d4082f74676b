// Stand-in for media3's VideoFrameReleaseHelper: the display's frame period.
package androidx.media3.exoplayer.video;

public final class VideoFrameReleaseHelper {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
