/*
 * Robolectric tests that open the detail screen for items read from a JSON config and check what
 * it shows. The helper open loads that config once, starts the screen with an item id and the site
 * key "ui2", and waits on the progress layout before returning. await polls a condition while
 * draining the main looper, so asynchronous loads can finish before the assertions run. texts
 * turns a list's rows into one string with the selected row starred, so one assertion covers both
 * order and selection. The last test checks that a failed episode parse leaves none of its pool
 * threads running.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ConfigCallback;
import app.config.ConfigConstants;
import app.config.LocalConfig;
import app.util.Messages;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Config file passed to Config.find with index 0 when the "ui2" site is not yet loaded.
     */
    private static final String DATA = "src/test/resources/com/tornerix/android/tv/ui/activity/detail.json";

    /**
     * Loads the config only while site "ui2" has no entry, so later calls in the same run reuse
     * it.
     */
    private static DetailActivity open(String id) throws Exception {
        if (ConfigConstants.vod.getSite("ui2").isEmpty()) {
            LocalConfig.change(Config.find(DATA, 0), new ConfigCallback(null, 0));
            // The load may finish after change returns, so the site is polled for instead of being
            // assumed present.
            await(() -> !ConfigConstants.vod.getSite("ui2").isEmpty());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", id).putExtra("key", "ui2");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Returns once the progress state leaves 2; the tests then read 1 for a found item and 3
        // for an unknown id.
        await(() -> ((ProgressLayout) activity.binding.progress).state != 2);
        return activity;
    }

    /**
     * Polls at most 200 times with a 20 ms sleep, about 4 seconds, and runs the main looper's
     * pending tasks after each sleep. On timeout it returns quietly, so the caller's next
     * assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Each row's text, "*" marking the selected one.
    private static String texts(RecyclerView view) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            // A row is either a TextView or a group whose first child holds the text; two rows
            // with the first selected give "线路一*|线路二|".
            out.append(((TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0))).getText()).append(row.isSelected() ? "*|" : "|");
        }
        return out.toString();
    }

    @Test
    public void showsItemAndSwitchesEpisodesByFlag() throws Exception {
        DetailActivity activity = open("1");
        assertEquals(1, ((ProgressLayout) activity.binding.progress).state);
        assertEquals("山海", activity.binding.name.getText().toString());
        assertEquals("来源：测试站", activity.binding.site.getText().toString());
        assertEquals("导演：林远", activity.binding.director.getText().toString());
        assertEquals("古道", activity.binding.content.getText().toString());
        // The picture is decoded asynchronously, so the drawable type is polled before its bitmap
        // width is read.
        await(() -> activity.binding.pic.getDrawable() instanceof BitmapDrawable);
        assertEquals(16, ((BitmapDrawable) activity.binding.pic.getDrawable()).getBitmap().getWidth());
        RecyclerView flags = activity.binding.flag;
        RecyclerView episodes = activity.binding.episode;
        assertEquals("线路一*|线路二|", texts(flags));
        assertEquals("第1集*|第2集|", texts(episodes));
        // Selecting the second flag must move the selection mark and swap the episode list to that
        // flag's single entry.
        flags.getChildAt(1).performClick();
        assertEquals("线路一|线路二*|", texts(flags));
        assertEquals("正片*|", texts(episodes));
    }

    @Test
    public void itemWithoutFlagsHidesRowsAndUnknownItemShowsEmptyState() throws Exception {
        // Item "2" has no flags, so the flag row and director line are hidden and the episode list
        // stays empty.
        DetailActivity activity = open("2");
        assertEquals("夜行", activity.binding.name.getText().toString());
        assertEquals(View.GONE, activity.binding.flag.getVisibility());
        assertEquals(View.GONE, activity.binding.director.getVisibility());
        assertEquals(0, activity.binding.episode.getChildCount());

        // An id absent from the config ends in progress state 3.
        activity = open("9");
        assertEquals(3, ((ProgressLayout) activity.binding.progress).state);
    }

    @Test
    public void failedEpisodeParseEndsItsPoolThreads() throws Exception {
        // Snapshot of live threads, so only threads started by parseEpisodes are examined below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        try {
            // A magnet episode URL is expected to make parsing throw ExecutionException; reaching
            // fail() means it returned normally.
            Messages.parseEpisodes(Collections.singletonList(new Flag("磁力", "第1集$magnet:?xt=urn:btih:1")));
            fail();
        } catch (ExecutionException expected) {
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // New threads whose names start with "pool-" are each joined for up to 2 seconds and
            // must have ended by then.
            if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
