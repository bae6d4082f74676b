/*
 * Wraps platform WindowInsets. The getters return the system window insets for each side, and
 * inset returns a new wrapper while leaving this one unchanged.
 */
package app.database;

import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final WindowInsets impl;

    public WindowInsetsWrapper(WindowInsets impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        // Delegates to the platform's inset, which trims each side by the given amount, e.g. a
        // left of 48 inset by 16 gives 32.
        return new WindowInsetsWrapper(impl.inset(left, top, right, bottom));
    }

    /**
     * Equality and hash both come from the wrapped insets, so two wrappers of equal insets match
     * as map keys.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsWrapper && impl.equals(((WindowInsetsWrapper) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
