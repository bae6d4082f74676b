/*
 * Chainable wrapper over a view's ViewPropertyAnimator that holds the view only weakly. Each call
 * first checks the view is still alive. Once it has been collected, every call does nothing, and
 * the chaining calls still return this.
 */
package app.database;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    /**
     * Weak, so this wrapper, kept as a value in ViewCompatHelper's WeakHashMap, doesn't keep its
     * own key view reachable and block removal of the entry.
     */
    private final WeakReference<View> view;

    public ViewAnimator(View view) {
        this.view = new WeakReference<>(view);
    }

    public ViewAnimator alpha(float value) {
        View v = view.get();
        if (v != null) {
            v.animate().alpha(value);
        }
        return this;
    }

    public ViewAnimator setListener(Animator.AnimatorListener listener) {
        View v = view.get();
        if (v != null) {
            v.animate().setListener(listener);
        }
        return this;
    }

    public void cancel() {
        View v = view.get();
        if (v != null) {
            v.animate().cancel();
        }
    }
}
