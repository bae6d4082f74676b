/*
 * Observer that pauses and resumes the card-redeem dialog's flow with its lifecycle owner: stop
 * records whether the dialog was active, and a later start reopens redeem or login based on the
 * session.
 */
package com.tornerix.android.tv.ui.dialog;

class CardRedeemDialog$1 implements androidx.lifecycle.DefaultLifecycleObserver {
    public final CardRedeemDialog dialog;

    @Override
    public final void a(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void b(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void d(androidx.lifecycle.LifecycleOwner owner) {
    }

    public CardRedeemDialog$1(CardRedeemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // Clearing active makes onStart's guard fail, so nothing reopens after destruction.
        this.dialog.active = false;
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        CardRedeemDialog dialog = this.dialog;
        // Resume the flow that was interrupted when the dialog went to the background
        if (dialog.pending && dialog.active && dialog.alertDialog.isShowing()) {
            // Cleared first so a second start without a stop shows nothing again.
            dialog.pending = false;
            if (core.UserSession.current().isLogin()) {
                dialog.showRedeem();
            } else {
                dialog.showLogin(false);
            }
        }
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        CardRedeemDialog dialog = this.dialog;
        // Copies active, so a stop while inactive also clears an earlier pending flag.
        dialog.pending = dialog.active;
    }
}
