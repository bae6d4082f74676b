/*
 * Static bridges between View and WindowInsetsWrapper, plus a cache that gives each view a single
 * ViewAnimator. The insets methods unwrap the platform insets, call the view, and wrap the result
 * in a new wrapper.
 */
package app.database;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    /**
     * Weak keys let entries drop once a view is collected; WeakHashMap is unsynchronized, so use
     * it from one thread.
     */
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.onApplyWindowInsets(insets.impl));
    }

    public static WindowInsetsWrapper dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.impl));
    }

    /**
     * Creates the animator on the first request for a view; every later request returns that same
     * instance.
     */
    public static ViewAnimator animate(View view) {
        ViewAnimator animator = animators.get(view);
        if (animator == null) {
            animator = new ViewAnimator(view);
            animators.put(view, animator);
        }
        return animator;
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
