// Stand-in for Material's BottomNavigationView: the bar and its selected item id.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import navigation.NavigationBar;

public class BottomNavigationView extends NavigationBar {

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }
}
