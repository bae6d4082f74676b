/*
 * Groups a CopyOnWriteArrayList of SurfaceListener objects with a SurfaceTexture and a Surface.
 * The list can be iterated while other threads change it.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import app.player.SurfaceListener;

public final class SurfaceBridge {
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture texture;
    public Surface surface;
}
