/*
 * Loads a drawable by resource id with the given theme applied, through the two-argument
 * Resources.getDrawable.
 */
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ThemedResources {
    private ThemedResources() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
