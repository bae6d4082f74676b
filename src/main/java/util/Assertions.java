/*
 * checkNotNull returns its argument, or throws NullPointerException when the argument is null;
 * logWarning forwards to Android's Log.w.
 */
package util;

import android.util.Log;

public final class Assertions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
