// Stand-in for Material SwipeDismissBehavior: swipe direction and the dismissable check.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
