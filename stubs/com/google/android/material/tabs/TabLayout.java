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

    public void i() {
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public TabEntry g() {
        TabEntry tab = new TabEntry();
        tab.view = new TabEntryView(getContext(), tab);
        return tab;
    }

    public void a(TabEntry tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        if (setSelected) j(tab, true);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public TabEntry f(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void j(TabEntry tab, boolean updateIndicator) {
        selected = tab;
        for (TabEntry entry : tabs) {
            entry.view.setSelected(entry == tab);
        }
    }
}
