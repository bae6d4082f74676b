/*
 * Single shared holder of a weak Context reference, which is empty until set.
 */
package holder;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public WeakReference<Context> contextRef = new WeakReference<>(null);
}
