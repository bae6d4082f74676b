package sheet;

import android.view.View;
import android.view.Window;

/**
 * Keeps only the container view it was built for.
 */
public final class SheetInsetsListener {
    public final View container;

    public SheetInsetsListener(View container, Object insets) {
        this.container = container;
    }

    // Nothing reads the window, so it is not kept.
    public void attach(Window window) {
    }
}
