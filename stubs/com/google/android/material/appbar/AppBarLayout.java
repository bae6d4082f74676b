// Stand-in for Material AppBarLayout: a vertical layout that keeps its last window insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public Object lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        WindowInsets insets = getRootWindowInsets();
        // Reads the view's current root insets, unlike Material, which returns the top inset held
        // in lastInsets.
        return lastInsets != null && insets != null ? insets.getSystemWindowInsetTop() : 0;
    }
}
