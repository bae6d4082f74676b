/*
 * error forwards to Log.e; checkStateNotNull returns its argument, or throws IllegalStateException
 * when it is null.
 */
package util;

import android.util.Log;

public final class Logger {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static Object checkStateNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
