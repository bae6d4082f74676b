/*
 * Takes a view and its window insets and returns insets.
 */
package viewcompat;

import android.view.View;

import app.database.WindowInsetsWrapper;

public interface ErrorSink {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
