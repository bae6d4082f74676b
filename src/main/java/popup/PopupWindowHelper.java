/*
 * Forwards two PopupWindow settings, overlapping the anchor view and the window layout type; the
 * private constructor prevents instances.
 */
package popup;

import android.widget.PopupWindow;

public final class PopupWindowHelper {
    private PopupWindowHelper() {
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}
