// Stand-in for Material SwipeDismissBehavior: swipe direction and the dismissable check.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d_2;

    public boolean w(View view) {
        return true;
    }
}
