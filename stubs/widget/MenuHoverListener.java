// Stand-in for appcompat's MenuItemHoverListener.
package widget;

import menu.MenuContainer;
import menu.MenuPresenterState;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuContainer menu, MenuPresenterState item);

    void onItemHoverExit(MenuContainer menu, MenuPresenterState item);
}
