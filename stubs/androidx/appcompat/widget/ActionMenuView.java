// Stand-in for appcompat's ActionMenuView: the item click listener and menu callback it holds.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuCallback;

import widget.MenuItemClickListener;

public class ActionMenuView extends LinearLayout {
    public MenuItemClickListener onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
