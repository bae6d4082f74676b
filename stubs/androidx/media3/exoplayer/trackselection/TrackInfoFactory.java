// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory: infos of a group.
package androidx.media3.exoplayer.trackselection;

public interface TrackInfoFactory {

    s4.e0_2 create(int rendererIndex, androidx.media3.common.TrackGroup group, int[] formatSupports);
}
