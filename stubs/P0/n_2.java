// Stand-in for media3's DefaultTrackSelector track-info factory: infos of a group.
package P0;

public interface n_2 {

    s4.e0_2 f(int rendererIndex, androidx.media3.common.TrackGroup group, int[] formatSupports);
}
