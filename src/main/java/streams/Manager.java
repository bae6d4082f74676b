/*
 * Holds the count of pending prepares, the renderers, the track groups and a Callback, which adds
 * onPeriodPrepared to PlaybackListener.
 */
package streams;

import source.PlaybackListener;
import source.SpanHelper;
import source.TrackLoadable;

public final class Manager implements TrackLoadable {
    public int pendingPrepareCount;
    public Renderer[] renderers;
    public SpanHelper trackGroups;
    public Callback callback;

    public interface Callback extends PlaybackListener {
        void onPeriodPrepared(Manager manager);
    }
}
