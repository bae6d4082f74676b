// Stand-in for Material's TabLayout: a row of tab views with one selected tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tab.TabEntry;
import tab.TabEntryView;

public class TabLayout extends LinearLayout {

    public final ArrayList<TabEntry> tabs = new ArrayList<>();
    public TabEntry selected;

    public TabLayout(Context context) {
        super(context);
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public TabEntry newTab() {
        TabEntry tab = new TabEntry();
        tab.view = new TabEntryView(getContext(), tab);
        return tab;
    }

    public void addTab(TabEntry tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        if (setSelected) selectTab(tab, true);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public TabEntry getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /**
     * Ignores updateIndicator and calls no tab-selection listeners, unlike Material's TabLayout,
     * which dispatches onTabSelected or onTabReselected.
     */
    public void selectTab(TabEntry tab, boolean updateIndicator) {
        selected = tab;
        for (TabEntry entry : tabs) {
            entry.view.setSelected(entry == tab);
        }
    }
}
