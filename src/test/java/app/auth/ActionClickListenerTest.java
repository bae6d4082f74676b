package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.config.LocalConfig;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.HistoryActivity;
import com.tornerix.android.tv.ui.activity.KeepActivity;

import crash.CrashDetails;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.ActivityHolder;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {

    @Test
    public void runsCopiesCrashDetailsAndFinishes() {
        AtomicBoolean ran = new AtomicBoolean();
        new ActionClickListener((Runnable) () -> ran.set(true), 1).onClick(null, 0);
        assertTrue(ran.get());

        Intent crash = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class).putExtra(CrashDetails.EXTRA_STACK_TRACE, "java.lang.IllegalStateException: boom");
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, crash).setup().get();
        new ActionClickListener(activity, 2).onClick(null, 0);
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("错误详情", clip.getDescription().getLabel().toString());
        String text = clip.getItemAt(0).getText().toString();
        assertTrue(text, text.startsWith("Build version: 1.0.8 \n") && text.endsWith("Stack trace:  \njava.lang.IllegalStateException: boom"));
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        new ActionClickListener(new ActivityHolder(activity), 5).onClick(null, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearsHistoryOfTheConfigAndFavourites() {
        int cid = LocalConfig.getCid();
        for (int i = 0; i < 2; i++) {
            History history = new History();
            history.setKey("site@@@" + i + "@@@" + cid);
            history.setVodName("看过" + i);
            history.setCid(cid + i);
            AppDatabase.get().getHistoryDao().insert(history);
        }
        AppDatabase.get().getKeepDao().insert(App.instance.gson.fromJson("{\"key\":\"site@@@1@@@" + cid + "\",\"vodName\":\"收藏\",\"cid\":" + cid + "}", Keep.class));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        history.adapter.setEditMode(true);
        assertEquals(1, history.adapter.getItemCount());
        new ActionClickListener(history, 3).onClick(null, 0);
        assertEquals(0, history.adapter.getItemCount());
        assertFalse(history.adapter.editMode);
        assertEquals(0, AppDatabase.get().query(History.class, "SELECT * FROM History WHERE cid = ?", cid).size());
        assertEquals(1, AppDatabase.get().query(History.class, "SELECT * FROM History WHERE cid = ?", cid + 1).size());

        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        keep.adapter.setEditMode(true);
        assertEquals(1, keep.adapter.getItemCount());
        new ActionClickListener(keep, 4).onClick(null, 0);
        assertEquals(0, keep.adapter.getItemCount());
        assertFalse(keep.adapter.editMode);
        assertEquals(0, Robolectric.buildActivity(KeepActivity.class).setup().get().adapter.getItemCount());
    }
}
