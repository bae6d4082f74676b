/*
 * Observer tying the membership dialog to its owner's lifecycle. Stopping an active dialog marks
 * it pending and halts its refresh and loading. Starting a pending, active, showing dialog reopens
 * a screen chosen from the stored status. Destruction hands cleanup to release.
 */
package com.tornerix.android.tv.ui.dialog;

import com.tornerix.android.tv.App;

class MembershipDialog$1 implements androidx.lifecycle.DefaultLifecycleObserver {
    public final MembershipDialog dialog;

    @Override
    public final void a(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void b(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void d(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        MembershipDialog dialog = this.dialog;
        if (dialog.pending && dialog.active && dialog.alertDialog.isShowing()) {
            dialog.pending = false;
            core.MembershipStatus status = dialog.status;
            // A status with code 3 takes precedence and is redisplayed as is.
            if (status != null && status.code == 3) {
                dialog.showStatus(status);
                return;
            }
            // Hints appear only for an inactive status that has hints, a type other than 7 and a
            // code other than 6.
            if (status != null && !status.hints.isEmpty() && status.type != 7 && status.code != 6 && status.code != 3 && !status.isActive()) {
                dialog.showStatusHints();
                return;
            }
            boolean hasMembership = core.UserSession.account().hasMembership();
            // The status is dropped here, so the screen depends only on the account: membership
            // view if it has one, plans otherwise.
            dialog.status = null;
            if (hasMembership) {
                dialog.showMembership();
            } else {
                dialog.showPlans();
            }
        }
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        MembershipDialog dialog = this.dialog;
        if (dialog.active) {
            dialog.pending = true;
            // Removes the queued refresh and cancels the loader while the owner is stopped;
            // resumed is cleared with them.
            App.removeCallbacks(dialog.refreshTask);
            dialog.loader.cancel();
            dialog.resumed = false;
        }
    }

    public MembershipDialog$1(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        this.dialog.release();
    }
}
