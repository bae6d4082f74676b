// Stand-in for appcompat's ActionMenuPresenter: its menu, callback and last opened submenu item.
package widget;

import menu.MenuContainer;
import menu.MenuPresenterCallback;

public class MenuHolder {
    public MenuContainer menu;
    public MenuPresenterCallback callback;
    public int openSubMenuId;
}
