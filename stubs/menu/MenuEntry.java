// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one showing menu of a cascade.
package menu;

public class MenuEntry {
    public MenuContainer menu;
}
