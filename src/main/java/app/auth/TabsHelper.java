/*
 * Rebuilds a TabLayout's tabs from a page adapter and keeps the selected tab in step with the
 * ViewPager2's current page. Each title comes from the pager fragment reached through the title
 * strategy. The fields are typed Object so the two constructors can store different kinds of host,
 * pager and source.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import callback.ActionCallback;
import fragment.PagerFragment;
import pager.PageAdapter;
import strategy.TitleStrategy;
import tab.TabEntry;
import tab.TabEntryView;

public final class TabsHelper {

    public final KeyEvent.Callback host;
    public final Object viewPager;
    public final Object pagerSource;
    public Object refresher;
    public boolean enabled;

    public TabsHelper(Activity host, Validator viewPager, TextCallback pagerSource) {
        this.refresher = new ActionCallback(this, 15);
        this.host = host;
        this.viewPager = viewPager;
        this.pagerSource = pagerSource;
    }

    /**
     * This constructor leaves refresher null, and until it is set populateTabs only removes the
     * existing tabs.
     */
    public TabsHelper(TabLayout host, ViewPager2 viewPager, TitleStrategy pagerSource) {
        this.host = host;
        this.viewPager = viewPager;
        this.pagerSource = pagerSource;
    }

    public void populateTabs() {
        TabLayout tabs = (TabLayout) this.host;
        tabs.removeAllTabs();
        PageAdapter adapter = (PageAdapter) this.refresher;
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                TabEntry tab = tabs.newTab();
                CharSequence title = ((PagerFragment) ((TitleStrategy) pagerSource).owner).titles.get(i);
                // The title is copied into the content description only when none is set and the
                // title is not empty.
                if (TextUtils.isEmpty(tab.contentDescription) && !TextUtils.isEmpty(title)) {
                    tab.view.setContentDescription(title);
                }
                tab.text = title;
                TabEntryView view = tab.view;
                if (view != null) {
                    view.update();
                }
                tabs.addTab(tab, false);
            }
            if (count > 0) {
                // The pager position is clamped to the last tab, so current item 7 with 5 tabs
                // selects index 4. selectTab runs only when that index differs from the current
                // selection.
                int itemCount = tabs.getTabCount() - 1;
                int clamped = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), itemCount);
                if (clamped != tabs.getSelectedTabPosition()) {
                    tabs.selectTab(tabs.getTabAt(clamped), true);
                }
            }
        }
    }
}
