/*
 * A callback that receives a TrackLoadable through onTrackLoaded.
 */
package source;

public interface PlaybackListener {
    void onTrackLoaded(TrackLoadable trackLoadable);
}
