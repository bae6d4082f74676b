/*
 * Static helpers that read a color or a color state list by resource id straight from the Context;
 * the class has no instances.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ContextResources {
    private ContextResources() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
