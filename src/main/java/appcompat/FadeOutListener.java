/*
 * When a fade-out animation ends, hides the action mode view, dismisses its popup if there is one,
 * and detaches and drops the fade animator. It reaches the delegate through the owner's secondary
 * field, which must hold a DelegateImpl with a non-null actionModeView.
 */
package appcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.util.Messages;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final Messages owner;
    public final int kind;

    public FadeOutListener(Messages owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DelegateImpl delegate = (DelegateImpl) owner.secondary;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        }
        if (delegate.fadeAnimator != null) {
            delegate.fadeAnimator.setListener(null);
            delegate.fadeAnimator = null;
        }
    }
}
