// Stand-in for appcompat's SubMenuBuilder: a submenu opened from an item of its parent menu.
package menu;

public class MenuItemImpl extends MenuContainer {
    public MenuContainer parentMenu;
    public MenuPresenterState item;

    @Override
    public MenuContainer getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
