// Stand-in for appcompat's MenuPresenter.Callback.
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuContainer menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuContainer subMenu);
}
