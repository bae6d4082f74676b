// Plain stand-in for the player engine: it keeps the video size, surface, listeners and analytics
// that callers read; it decodes nothing.
package app.player;

import android.view.Surface;

import app.analytics.AnalyticsCollector;
import app.common.StreamFormat;
import app.dispatch.PlayerListenerSet;

public final class PlayerCore {
    public final PlayerListenerSet listeners = new PlayerListenerSet();
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public StreamFormat videoSize;
    public Surface surface;

    /**
     * Only stores the surface; no listener is told and the previous surface is not released.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
