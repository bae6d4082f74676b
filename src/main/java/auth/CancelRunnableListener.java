/*
 * Whenever the dialog is cancelled, runs the stored target, which must be a Runnable or onCancel
 * throws ClassCastException.
 */
package auth;

import android.content.DialogInterface;

public final class CancelRunnableListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelRunnableListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((Runnable) target).run();
    }
}
