/*
 * Callbacks for an action mode: creating it with a Menu, preparing it with a MenuContainer,
 * handling item clicks, and destroying it.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import menu.MenuContainer;

public interface MenuCallback {
    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, MenuContainer menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
}
