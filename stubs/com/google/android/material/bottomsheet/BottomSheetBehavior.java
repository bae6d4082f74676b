// Stand-in for Material BottomSheetBehavior: its list of sheet callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList callbacks = new ArrayList();
}
