package app.dispatch;

import app.common.TrackFormat;

public final class SessionHandle {
    public final TrackFormat format;
    public int acquired = 1;

    public SessionHandle(TrackFormat format) {
        this.format = format;
    }

    public void release(PlayerListenerSet listeners) {
        acquired--;
    }
}
