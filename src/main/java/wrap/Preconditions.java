package wrap;

import android.graphics.drawable.Drawable;

/**
 * Static helpers only, and the class cannot be instantiated.
 */
public final class Preconditions {
    private Preconditions() {
    }

    // Framework drawables take tints themselves, so no wrapper is needed.
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
