// Plain stand-in for the player's DRM session manager: it hands out session handles and keeps the
// pre-acquired ones; there is no DRM here.
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

import app.common.TrackFormat;

public final class GraphBuilder {
    public final HashSet<RetryTask> references = new HashSet<>();
    public int prepareCount;
    public Looper playbackLooper;
    public Handler playbackHandler;

    /**
     * Every call returns a new handle whose count starts at 1.
     */
    public SessionHandle acquire(Looper looper, PlayerListenerSet listeners, TrackFormat format, boolean placeholder) {
        return new SessionHandle();
    }
}
