// Stand-in for media3's DefaultTrackSelector.Parameters: no settings of its own.
package androidx.media3.exoplayer.trackselection;

public class DefaultTrackSelectorParameters {
}
