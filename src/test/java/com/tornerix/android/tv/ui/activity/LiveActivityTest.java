/*
 * Robolectric tests for the live screen, opened the way the app opens it: MainActivity starts, its
 * live config is loaded from the local sign-in server, and the intent it starts builds
 * LiveActivity. A signed-out open must show the expiry toast and the login screen and leave
 * loginPending set. For a signed-in member, playing a channel is refused without VIP and succeeds
 * with it, setting the player URL. The same test covers the search filter and the subtitle dialog.
 */
package com.tornerix.android.tv.ui.activity;

import static app.auth.AuthTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.AuthClient;
import app.auth.AuthResponse;
import app.auth.UserInfo;
import app.config.ConfigConstants;
import app.dialog.SubtitleDialog;
import app.event.RtspEvent;

import com.bumptech.glide.c_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    private SignInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own sign-in server on a free port, made the default and stopped in
        // tearDown.
        server = new SignInServer(0).start().useAsDefault();
        c_2.k();
        c_2.b0(new AuthResponse());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // The app starts and loads its config from the stand-in; then the live screen opens.
    private static LiveActivity open() throws Exception {
        // Clearing the live config first makes the wait below see a fresh load of both channels.
        ConfigConstants.live.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ConfigConstants.live.items().size() == 2);
        LiveActivity.start(main);
        // The started intent from MainActivity is the one LiveActivity is built with.
        return Robolectric.buildActivity(LiveActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Each list child's text followed by "|", e.g. "新闻台|体育台|".
     */
    private static String rows(LiveActivity activity) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < activity.list.getChildCount(); i++) {
            out.append(((TextView) activity.list.getChildAt(i)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void signedOutOpenShowsTheErrorAndTheLoginScreen() throws Exception {
        LiveActivity activity = open();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // loginPending stays true while the login screen is pending.
        assertTrue(activity.loginPending);
    }

    @Test
    public void channelsPlayBehindThePlayCheckAndSearchAndSubtitlesWork() throws Exception {
        server.addUser("amy", "pw");
        RtspEvent login = AuthClient.login("amy", "pw");
        c_2.a0((String) login.payload, (UserInfo) login.value);
        LiveActivity activity = open();
        // The screen clears loginPending once it has the signed-in state, and only then lists the
        // channels.
        await(() -> !activity.loginPending);
        assertEquals("新闻台|体育台|", rows(activity));

        // The stand-in refuses play to a member without VIP: a toast and the login screen.
        activity.list.getChildAt(0).performClick();
        await(() -> "会员未开通或已到期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A refused play leaves handled false and sets no player URL.
        assertFalse(activity.handled);
        assertNull(activity.players.url);

        server.grantVip("amy", true, "2099-01-01");
        activity.list.getChildAt(1).performClick();
        await(() -> activity.handled);
        // With VIP the second channel plays, and its URL comes from the server root.
        assertEquals(server.root() + "/live/sports.m3u8", activity.players.url);

        // onQuery filters the rows to the matching channel.
        activity.onQuery("体育");
        assertEquals("体育台|", rows(activity));
        activity.searchView.setText("体育");
        // Typing into the search view shows the text as a toast.
        assertEquals("体育", ShadowToast.getTextOfLatestToast());
        activity.searchView.setText("");
        // An empty search clears the query to null and restores both rows.
        assertNull(activity.query);
        assertEquals("新闻台|体育台|", rows(activity));

        // The search view's parent holds the "字幕" button at child 1.
        ViewGroup root = (ViewGroup) activity.searchView.getParent();
        assertEquals("字幕", ((TextView) root.getChildAt(1)).getText().toString());
        root.getChildAt(1).performClick();
        SubtitleDialog dialog = (SubtitleDialog) activity.fragmentManager().fragmentStore.getFragments().get(0);
        // The dialog is the first fragment, bound to the screen's subtitle view and shown full
        // screen.
        assertSame(activity.subtitleView, dialog.view);
        assertTrue(dialog.fullscreen);
    }
}
