// Stand-in for appcompat's MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuContainer menu, MenuItem item);

    void onMenuModeChange(MenuContainer menu);
}
