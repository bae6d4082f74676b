/*
 * Small platform helpers: the running SDK level, running or posting a task on a handler's looper,
 * millisecond-to-microsecond conversion and US-locale formatting.
 */
package app.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Returns false if the looper's thread has died and runs the task inline when already on that
     * looper; otherwise it reports whether the post was queued.
     */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return false;
        }
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    public static long msToUs(long timeMs) {
        // These two values pass through unchanged; any other value is multiplied, so 5 becomes
        // 5000.
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static String format(String format, Object... args) {
        // Locale.US keeps decimal separators and digits fixed whatever the device locale is.
        return String.format(Locale.US, format, args);
    }
}
