// Stand-in for media3's DefaultTrackSelector track info: one track of a group.
package P0;

public final class g_2 {
    public final int rendererIndex;
    public final androidx.media3.common.TrackGroup group;
    public final int trackIndex;
    public final j_2 parameters;
    public final int formatSupport;

    public g_2(int rendererIndex, androidx.media3.common.TrackGroup group, int trackIndex, j_2 parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
