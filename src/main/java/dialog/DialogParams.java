/*
 * Mutable bundle of dialog settings in which only the context is fixed. The title, view, button
 * texts and listeners stay null until set, and cancelable starts true.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}
