// Stand-in for appcompat's MenuItemImpl: a menu item, known by its id.
package menu;

public class MenuPresenterState {
    public int id;
}
