// Stand-in for media3's DefaultTrackSelector.Parameters: no settings of its own.
package P0;

public class j_2 {
}
