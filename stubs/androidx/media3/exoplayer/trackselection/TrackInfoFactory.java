// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory: infos of a group.
package androidx.media3.exoplayer.trackselection;

public interface TrackInfoFactory {

    collect.ImmutableCollection create(int rendererIndex, androidx.media3.common.TrackGroup group, int[] formatSupports);
}
