// Plain stand-in for the danmaku draw handler: it keeps the parts it is given; it draws nothing.
package app.draw;

import android.os.Handler;
import android.os.Looper;

import app.core.HandlerTask;
import app.display.DanmakuConfig;
import app.parser.DanmakuParser;
import app.stream.DanmakuTimer;

/**
 * Handler on the given looper; its messages run on that looper's thread.
 */
public final class DrawController extends Handler {
    public DanmakuConfig config;
    public DanmakuParser parser;
    public DanmakuTimer timer;
    public Object callback;
    public HandlerTask task;
    /**
     * Starts both stopped and paused.
     */
    public boolean stopped = true;
    public boolean paused = true;

    public DrawController(Looper looper) {
        super(looper);
    }
}
