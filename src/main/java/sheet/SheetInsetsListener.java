package sheet;

import android.view.View;
import android.view.Window;

public final class SheetInsetsListener {
    public final View container;
    public final Object insets;
    public Window window;

    public SheetInsetsListener(View container, Object insets) {
        this.container = container;
        this.insets = insets;
    }

    public void attach(Window window) {
        this.window = window;
    }
}
