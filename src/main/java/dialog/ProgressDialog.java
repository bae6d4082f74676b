/*
 * AlertDialog that exposes its positive button through its Controller once the dialog has been
 * created.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

public class ProgressDialog extends AlertDialog {
    public final Controller controller = new Controller();

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getButton works only after super.onCreate has built the views, so positiveButton stays
        // null until then.
        controller.positiveButton = getButton(BUTTON_POSITIVE);
    }

    public static final class Controller {
        public Button positiveButton;
    }
}
