/*
 * Robolectric tests for the history and favourites screens, which share one layout: a clear button
 * and a list under the content root. clear taps that button, confirms the dialog and drains the
 * looper so the deletion shows. The history test checks that a row opens the player with fields
 * taken from the stored key, and that clearing removes only rows of the current config id. The
 * favourites test checks that only keeps of type 0 are listed and cleared.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.LocalConfig;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    // The screen's "清空" button and its list.
    private static ViewGroup root(Activity activity) {
        // First child of the content frame, whose child 0 is the clear button and child 1 the
        // list.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void clear(Activity activity) {
        // Clearing waits for the positive button of the confirmation dialog; the idle then runs
        // the deletion and the list update.
        root(activity).getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyRowOpensVideoAndClearKeepsOtherConfigs() {
        // Row 0 uses the current config id and row 1 the id plus 100.
        int cid = LocalConfig.getCid();
        // The second row belongs to a config id that no test loads.
        for (int i = 0; i < 2; i++) {
            History history = new History();
            // The key joins site, vod id and config id with "@@@"; "site0@@@0@@@" plus the config
            // id later yields the extras key "site0" and id "0".
            history.setKey("site" + i + "@@@" + i + "@@@" + (cid + 100 * i));
            history.setVodName("看到" + i);
            history.setVodPic("pic" + i);
            history.setCid(cid + 100 * i);
            AppDatabase.get().getHistoryDao().insert(history);
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) root(activity).getChildAt(1);
        // Other tests' rows may share the config, so the rows are looked up by their words.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            String text = ((TextView) rows.getChildAt(i)).getText().toString();
            // A row of the other config id must never be listed.
            assertNotEquals("看到1", text);
            if (text.equals("看到0")) row = rows.getChildAt(i);
        }
        row.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("site0|0|看到0|pic0", video.getStringExtra("key") + "|" + video.getStringExtra("id") + "|" + video.getStringExtra("name") + "|" + video.getStringExtra("pic"));

        // Edit mode is switched on so the check below shows that clearing turns it off.
        activity.adapter.setEditMode(true);
        clear(activity);
        assertEquals(0, rows.getChildCount());
        assertFalse(activity.adapter.editMode);
        // Only the current config's row is deleted; the row of config id plus 100 stays.
        assertNull(History.find("site0@@@0@@@" + cid));
        assertEquals("看到1", History.find("site1@@@1@@@" + (cid + 100)).getVodName());
    }

    @Test
    public void favouritesListAndClearVodKeepsOnly() {
        // Keeps of type 0 and type 1 built from JSON; the screen lists only type 0.
        for (int type = 0; type < 2; type++) {
            AppDatabase.get().getKeepDao().insert(App.instance.gson.fromJson("{\"key\":\"keep" + type + "\",\"vodName\":\"收藏" + type + "\",\"type\":" + type + "}", Keep.class));
        }
        KeepActivity activity = Robolectric.buildActivity(KeepActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) root(activity).getChildAt(1);
        assertEquals(1, rows.getChildCount());
        assertEquals("收藏0", ((TextView) rows.getChildAt(0)).getText().toString());

        clear(activity);
        assertEquals(0, rows.getChildCount());
        // A freshly opened screen also shows nothing, while the type 1 keep is still stored.
        assertEquals(0, Robolectric.buildActivity(KeepActivity.class).setup().get().adapter.getItemCount());
        assertEquals(1, AppDatabase.get().query(Keep.class, "SELECT * FROM Keep WHERE `key` = ?", "keep1").size());
        // The database outlives the test.
        AppDatabase.get().run(AppDatabase.get().getKeepDao().__preparedStmtOfDeleteByKey, "keep1");
    }
}
