// Stand-in for appcompat's CascadingMenuPopup: the showing menus and the handler for hover delays.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MenuHostState {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuEntry> entries = new ArrayList<>();
}
