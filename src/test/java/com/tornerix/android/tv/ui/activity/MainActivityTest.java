/*
 * Robolectric tests for the launcher screen, each against a fresh local sign-in server. launch
 * resolves the package's launcher intent, checks that it names MainActivity, starts it, checks the
 * app holds it as its current activity, and waits for a dialog to appear. The first test checks
 * the home title, the shown notice, the device token taken from the server, and that force_login
 * sends an unauthorized device to the login screen. The second checks the bottom bar's items, the
 * screen changes each one makes, and that live opens its own screen.
 */
package com.tornerix.android.tv.ui.activity;

import static app.auth.AuthTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.AuthResponse;

import com.bumptech.glide.c_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import helper.DataSourceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SignInServer server;

    @Before
    public void setUp() throws Exception {
        server = new SignInServer(0).start().useAsDefault();
        c_2.k();
        c_2.b0(new AuthResponse());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent checks the manifest entry and not just the class.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertSame(activity, app.activity);
        // Returns only once a dialog has appeared, so callers can read it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void launcherShowsHomeAndSignsInTheDevice() throws Exception {
        MainActivity activity = launch();
        assertEquals("首页", activity.binding.title.getText().toString());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The token the server stored for this device's uuid must be the one the app now holds.
        assertEquals(server.devices.get(DataSourceUtil.deviceUuid()).token, c_2.x().token);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // With force_login an unauthorized device without an account is sent to the login screen.
        server.data.getJSONObject("system").put("force_login", true);
        // Resetting the dialogs makes the next launch wait for a new dialog and not the old one.
        ShadowDialog.reset();
        MainActivity forced = launch();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(forced).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void barItemsSwitchTheHomeScreen() throws Exception {
        MainActivity activity = launch();
        // The four item labels joined with no separator.
        assertEquals("首页设置历史记录直播", texts(activity.binding.navigation));

        activity.findViewById(R.id.navigation_setting).performClick();
        assertEquals("设置", activity.binding.title.getText().toString());
        assertEquals(R.id.navigation_setting, activity.binding.navigation.getSelectedItemId());
        activity.findViewById(R.id.navigation_history).performClick();
        assertEquals("历史记录", activity.binding.title.getText().toString());
        activity.findViewById(R.id.navigation_vod).performClick();
        assertEquals("首页", activity.binding.title.getText().toString());

        // Re-tapping the selected item does nothing; live opens its own screen and keeps the selection.
        activity.binding.title.setText("");
        activity.findViewById(R.id.navigation_vod).performClick();
        assertEquals("", activity.binding.title.getText().toString());
        activity.findViewById(R.id.navigation_live).performClick();
        assertEquals(LiveActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Live starts its own screen and leaves vod selected.
        assertEquals(R.id.navigation_vod, activity.binding.navigation.getSelectedItemId());
    }

    /**
     * Joins each bar child's text with no separator.
     */
    private static String texts(ViewGroup bar) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            out.append(((TextView) bar.getChildAt(i)).getText());
        }
        return out.toString();
    }
}
