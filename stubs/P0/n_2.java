// Stand-in for media3's DefaultTrackSelector track-info factory: infos of a group.
package P0;

public interface n_2 {

    collect.ImmutableCollection f(int rendererIndex, l0.Z_2 group, int[] formatSupports);
}
