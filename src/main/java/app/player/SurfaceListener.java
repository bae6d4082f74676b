/*
 * Holds a fixed reference to the PlayerCore it was built for.
 */
package app.player;

public final class SurfaceListener {
    public final PlayerCore player;

    public SurfaceListener(PlayerCore player) {
        this.player = player;
    }
}
