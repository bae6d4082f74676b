/*
 * Static helper that asks a view to request a new insets pass.
 */
package app.database;

import android.view.View;

public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
