/*
 * Called with a view, its insets and its starting padding, and returns the insets to use.
 */
package inset;

import android.view.View;

import app.database.WindowInsetsWrapper;
import padding.RelativePadding;

public interface PaddingListener {
    WindowInsetsWrapper onApply(View view, WindowInsetsWrapper insets, RelativePadding initialPadding);
}
