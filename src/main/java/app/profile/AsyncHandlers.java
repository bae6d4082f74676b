/*
 * Wraps Handler.createAsync, which builds a Handler for the given Looper that posts asynchronous
 * messages.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
