/*
 * Pairs an Android Context with an int kind, both fixed at construction.
 */
package util;

import android.content.Context;

public class ContextTask {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
