/*
 * A plain Android dialog that carries a bottom-sheet behavior, its container view and a
 * SheetInsetsListener as public fields for other code to set.
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public SheetInsetsListener insetsListener;
    public BottomSheetBehavior behavior;
    public View container;

    public SheetDialog(Context context) {
        super(context);
    }
}
