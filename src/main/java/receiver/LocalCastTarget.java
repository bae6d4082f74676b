/*
 * Implements CastTarget by keeping the Android Context passed to its constructor.
 */
package receiver;

import android.content.Context;

public final class LocalCastTarget implements CastTarget {
    public final Context context;

    public LocalCastTarget(Context context) {
        this.context = context;
    }
}
