// Stand-in for media3's DefaultTrackSelector.ImageTrackInfo: one track of a group.
package androidx.media3.exoplayer.trackselection;

public final class ImageTrackInfo {
    public final int rendererIndex;
    public final androidx.media3.common.TrackGroup group;
    public final int trackIndex;
    public final DefaultTrackSelectorParameters parameters;
    public final int formatSupport;

    /**
     * Only stores its arguments; it reads no format from the group.
     */
    public ImageTrackInfo(int rendererIndex, androidx.media3.common.TrackGroup group, int trackIndex, DefaultTrackSelectorParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
