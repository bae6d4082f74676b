/*
 * Collects dialog settings into a DialogParams and turns them into a ProgressDialog. Each setter
 * writes one field and returns the builder for chaining. create reads params at the moment it is
 * called, so setter calls made afterwards don't change dialogs already built; show is create
 * followed by showing.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import dialog.DialogParams;
import dialog.ProgressDialog;

public class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    /**
     * This and setCancelButton both fill the single negative button with a fixed label, so
     * whichever is called last decides the label and listener.
     */
    public AlertDialogBuilder setCloseButton(DialogInterface.OnClickListener listener) {
        params.negativeText = "关闭";
        params.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelButton(DialogInterface.OnClickListener listener) {
        params.negativeText = "取消";
        params.negativeListener = listener;
        return this;
    }

    public ProgressDialog create() {
        ProgressDialog dialog = new ProgressDialog(params.context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        // The positive button appears only if params.positiveText is non-null; no setter here
        // fills it, so it must be written on the public params.
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        // A cancelable dialog is also made to cancel on an outside touch; a non-cancelable one
        // keeps the dialog's default.
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Both listeners are always passed, null when unset.
        dialog.setOnCancelListener(params.cancelListener);
        dialog.setOnDismissListener(params.dismissListener);
        return dialog;
    }

    public ProgressDialog show() {
        ProgressDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
