/*
 * Click listener that dismisses a dialog through its owner.
 */
package listeners;

import android.app.Dialog;
import android.support.v4.media.session.q;
import android.view.View;

public class DialogClick implements View.OnClickListener {

    private final q owner;

    public DialogClick(q owner, int kind) {
        this.owner = owner;
    }

    /**
     * The owner's l field is cast to Dialog, and anything else held there throws
     * ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((Dialog) owner.l).dismiss();
    }
}
