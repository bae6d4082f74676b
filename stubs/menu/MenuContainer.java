// Stand-in for appcompat's MenuBuilder: a menu that closes through its presenter callback.
package menu;

public class MenuContainer {
    public MenuPresenterCallback presenterCallback;

    public MenuContainer getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
