// Stand-in for Material's NavigationBarView: a row of item views, one word each, that hands a tapped
// item to its menu callback and selects it when the callback does not consume the tap.
package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.database.DatabaseCallback;

import menu.MenuCallback;
import menu.MenuContainer;

public class NavigationBar extends LinearLayout {
    public ItemSelectedListener selectedListener;
    public int selectedItemId;
    public final MenuContainer menu = new MenuContainer();
    public final MenuCallback callback = new DatabaseCallback((Object) this);

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A throwaway PopupMenu only supplies a Menu to create MenuItem objects for the children.
        Menu items = new PopupMenu(getContext(), this).getMenu();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Every child must be a TextView; its id becomes the item id and its index the order.
            MenuItem item = items.add(Menu.NONE, view.getId(), i, ((TextView) view).getText());
            view.setOnClickListener(v -> {
                // Selection changes only when the callback returns false, meaning it did not
                // consume the tap.
                if (!callback.onMenuItemSelected(menu, item)) {
                    selectedItemId = item.getItemId();
                }
            });
        }
    }
}
