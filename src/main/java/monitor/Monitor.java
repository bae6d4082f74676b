/*
 * Uses one shared instance to flag when a debugger is attached or the http.proxyHost property is
 * set. sync() reports that flag to the app once.
 */
package monitor;

import android.os.Debug;
import android.text.TextUtils;

import app.auth.ActionRunnable;

import com.tornerix.android.tv.App;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Monitor {

    public static final AtomicBoolean running = new AtomicBoolean(false);
    private static final Monitor instance = new Monitor();

    /**
     * Both flags are volatile, so a value written by check or sync on one thread is seen by the
     * other call on another thread.
     */
    public volatile boolean alert;
    public volatile boolean reported;

    public static Monitor getInstance() {
        return instance;
    }

    public void check() {
        alert = Debug.isDebuggerConnected() || !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public void sync() {
        // Reports only once: reported stays true after the first post, so later calls return early
        // even while alert is still set.
        if (!alert || reported) return;
        reported = true;
        App.instance.message = "检测到调试或代理环境";
        App.post(new ActionRunnable(4));
    }
}
