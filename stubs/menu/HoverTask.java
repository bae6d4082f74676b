// Stand-in for appcompat's cascading hover runnable: closes the menu shown after the hovered one.
package menu;

import ui.host.ComponentHost;

public class HoverTask implements Runnable {
    public final ComponentHost host;
    public final MenuEntry next;
    public final MenuPresenterState item;
    public final MenuContainer menu;

    public HoverTask(ComponentHost host, MenuEntry next, MenuPresenterState item, MenuContainer menu) {
        this.host = host;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    /**
     * Unlike appcompat, never performs the hovered item's action to open its submenu.
     */
    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
