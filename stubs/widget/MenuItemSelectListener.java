// Stand-in for appcompat's Toolbar menu click listener: reaches the toolbar's menu providers.
package widget;

import androidx.fragment.app.FragmentManagerMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuItemSelectListener implements MenuItemClickListener {
    public Toolbar toolbar;

    public static class Toolbar {
        public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    }

    public static class MenuHostHelper {
        public final CopyOnWriteArrayList<FragmentManagerMenuProvider> providers = new CopyOnWriteArrayList<>();
    }
}
