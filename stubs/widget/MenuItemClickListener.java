// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener.
package widget;

public interface MenuItemClickListener {
}
