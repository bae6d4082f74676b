/*
 * Holds a SurfaceListener passed at construction and has no behaviour of its own.
 */
package app.video;

import app.player.SurfaceListener;

public final class VideoListener {
    public final SurfaceListener host;

    public VideoListener(SurfaceListener host) {
        this.host = host;
    }
}
