/*
 * Animator listener that, when an animation ends, clears the owner's field j if j still holds that
 * animator.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.media.session.q;

public class StateAnimatorListener extends AnimatorListenerAdapter {

    private final q owner;
    private final int kind;

    public StateAnimatorListener(q owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Identity check, so if j was replaced by another animator first, the newer one stays.
        if (owner.j == animation) {
            owner.j = null;
        }
    }
}
