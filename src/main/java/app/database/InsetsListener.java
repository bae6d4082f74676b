/*
 * Callback that receives a view's insets and returns the insets to use.
 */
package app.database;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
