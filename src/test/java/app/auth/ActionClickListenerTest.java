/*
 * Robolectric test of three ActionClickListener kinds. Kind 1 runs a Runnable. Kind 2 copies a
 * DefaultErrorActivity's crash details to the clipboard and shows a toast. Kind 5 finishes an
 * activity wrapped in ActivityHolder.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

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
        // onClick gets a null first argument and index 0, so this passes only if these kinds do
        // not use either one.
        new ActionClickListener((Runnable) () -> ran.set(true), 1).onClick(null, 0);
        assertTrue(ran.get());

        // Kind 2 copies this stack-trace extra; the expected clip puts a version line and a
        // newline before it.
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class).putExtra(CrashDetails.EXTRA_STACK_TRACE, "java.lang.IllegalStateException: boom");
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, crash).setup().get();
        new ActionClickListener(activity, 2).onClick(null, 0);
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("错误详情", clip.getDescription().getLabel().toString());
        assertEquals("Version: 1.0.8\njava.lang.IllegalStateException: boom", clip.getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        // Checked first, so the assertTrue that follows shows that kind 5 finished the activity,
        // not setup.
        assertFalse(activity.isFinishing());
        new ActionClickListener(new ActivityHolder(activity), 5).onClick(null, 0);
        assertTrue(activity.isFinishing());
    }
}
