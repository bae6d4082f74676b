package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fragment.PagerFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pager.PageAdapter;
import strategy.TitleStrategy;

@RunWith(RobolectricTestRunner.class)
public class TabsHelperTest {

    @Test
    public void buildsTabsFromPagerTitlesAndClampsTheSelection() {
        TabLayout tabs = new TabLayout(RuntimeEnvironment.getApplication());
        ViewPager2 pager = new ViewPager2(RuntimeEnvironment.getApplication());
        PagerFragment fragment = new PagerFragment();
        TabsHelper helper = new TabsHelper(tabs, pager, new TitleStrategy(fragment));
        tabs.addTab(tabs.newTab(), true);

        // Before a pager adapter is attached the old tabs are cleared and none are built.
        helper.populateTabs();
        assertEquals(0, tabs.getTabCount());

        helper.refresher = new PageAdapter(fragment);
        helper.populateTabs();
        assertEquals(0, tabs.getTabCount());
        assertEquals(-1, tabs.getSelectedTabPosition());

        fragment.titles.addAll(Arrays.asList("推荐", "", "电影"));
        pager.currentItem = 1;
        helper.populateTabs();
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).view.getText().toString());
        assertEquals("推荐", tabs.getTabAt(0).view.getContentDescription().toString());
        assertNull(tabs.getTabAt(1).view.getContentDescription());
        assertEquals("电影", tabs.getTabAt(2).text.toString());
        assertEquals(1, tabs.getSelectedTabPosition());

        pager.currentItem = 7;
        helper.populateTabs();
        assertEquals(3, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
