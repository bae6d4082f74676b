/*
 * Tests the search screen CollectActivity against a site config loaded from search.json. The
 * search helper loads that config if site s1 is missing, starts the activity through
 * CollectActivity.start from a plain home activity and builds it from the resulting intent. Sites
 * answer in the background, so each check waits for the expected row count before reading the
 * lists. Views are found by child position under the keyword view's parent: the site list, the
 * result list, the extra-results list, and at index 4 a control that fills the third list.
 */
package com.tornerix.android.tv.ui.activity;

import static app.auth.AuthTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ConfigCallback;
import app.config.ConfigConstants;
import app.config.LocalConfig;

import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Config;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private static CollectActivity search(String keyword) throws Exception {
        // Once s1 is found in ConfigConstants.vod, later calls skip loading and waiting.
        if (ConfigConstants.vod.getSite("s1").isEmpty()) {
            LocalConfig.change(Config.find("src/test/resources/com/tornerix/android/tv/ui/activity/search.json", 0), new ConfigCallback(null, 0));
            await(() -> !ConfigConstants.vod.getSite("s1").isEmpty());
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CollectActivity.start(home, keyword);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
    }

    // The rows' words, sorted where sites answer in any order.
    private static String texts(RecyclerView view, boolean sorted) {
        String[] texts = new String[view.getChildCount()];
        // Each row's first child is taken as its TextView.
        for (int i = 0; i < texts.length; i++) texts[i] = ((TextView) ((ViewGroup) view.getChildAt(i)).getChildAt(0)).getText().toString();
        // TreeSet sorts the words and drops duplicates, for lists whose order depends on which
        // site answers first.
        return sorted ? new TreeSet<>(Arrays.asList(texts)).toString() : Arrays.toString(texts);
    }

    @Test
    public void searchesEachSiteMergesPagesAndOpensDetail() throws Exception {
        CollectActivity activity = search("山海");
        ViewGroup root = (ViewGroup) activity.keywordView.getParent();
        RecyclerView sites = (RecyclerView) root.getChildAt(1), vods = (RecyclerView) root.getChildAt(2), more = (RecyclerView) root.getChildAt(3);
        // Two results, one per site, arrive in either order.
        await(() -> vods.getChildCount() == 2);
        assertEquals("[全部, 甲站, 乙站]", texts(sites, false));
        assertEquals("[山海, 山海之间]", texts(vods, true));

        // Choosing the first real site, 甲站, narrows the list to its one result.
        sites.getChildAt(1).performClick();
        await(() -> vods.getChildCount() == 1);
        assertEquals("[山海之间]", texts(vods, false));
        // The control at index 4 fetches more for that site, filling the third list with 山海经.
        root.getChildAt(4).performClick();
        await(() -> more.getChildCount() == 1);
        assertEquals("[山海经]", texts(more, false));

        // Back on 全部, both results return and the extra list is cleared; the control then fetches
        // 山海经 again.
        sites.getChildAt(0).performClick();
        await(() -> vods.getChildCount() == 2);
        assertEquals(0, more.getChildCount());
        root.getChildAt(4).performClick();
        await(() -> more.getChildCount() == 1);
        assertEquals("[山海经]", texts(more, false));

        // Opening an extra result starts DetailActivity with vod id 12 and site key s1.
        more.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12@s1", detail.getStringExtra("id") + "@" + detail.getStringExtra("key"));
    }

    @Test
    public void keywordFoundNowhereAndRepeatedKeywordMovesToFront() throws Exception {
        // This first search only records 山海 as a past keyword.
        search("山海");
        CollectActivity activity = search("无此片");
        // Nothing arrives for it: give the site searches time to answer.
        Thread.sleep(300);
        // Idling runs any answers posted during the wait, so the empty results below are final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.vodAdapter.getItemCount());
        for (Object item : activity.collectAdapter.items) assertEquals(0, ((Collect) item).getList().size());
        // Keywords are newest first; searching 山海 again moves it to the front instead of adding it
        // twice.
        assertEquals("[无此片, 山海]", activity.keywordAdapter.items.toString());
        assertEquals("[山海, 无此片]", search("山海").keywordAdapter.items.toString());
    }
}
