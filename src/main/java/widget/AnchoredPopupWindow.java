/*
 * Subclass of PopupWindow that adds no members.
 */
package widget;

import android.widget.PopupWindow;

public class AnchoredPopupWindow extends PopupWindow {
}
