/*
 * Drives VideoActivity under Robolectric against a local SignInServer to check that playback waits
 * on the account's play check. setUp starts the server, registers a user "viewer" under a token
 * and declares picture-in-picture support on the package manager. Each screen is opened through
 * open, which records its controller so tearDown destroys every screen before the server stops.
 * The single test first runs a screen the server refuses. It then grants membership and runs a
 * second screen through its dialog buttons, its picture-in-picture parameters and the intents
 * behind its picture-in-picture actions.
 */
package com.tornerix.android.tv.ui.activity;

import static app.auth.AuthTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.os.Looper;
import android.util.Rational;
import android.view.ViewGroup;
import android.widget.TextView;

import actions.PipActions;

import androidx.fragment.app.Fragment;

import app.auth.AuthResponse;
import app.dialog.FilterDialog;
import app.dialog.SubtitleDialog;

import com.bumptech.glide.c_2;
import com.github.catvod.utils.b_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.receiver.ActionReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private SignInServer server;
    /**
     * Filled by open, so tearDown destroys both the refused and the granted screen, not only the
     * last one.
     */
    private final List<ActivityController<VideoActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SignInServer(0).start().useAsDefault();
        c_2.k();
        c_2.b0(new AuthResponse());
        server.tokens.put("viewer-token", server.addUser("viewer", "pw"));
        b_2.u("viewer-token", "auth_token");
        // Marks the device as supporting picture-in-picture, which the test relies on when the
        // granted screen is expected to enter it on userLeaving.
        shadowOf(App.instance.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
    }

    @After
    public void tearDown() {
        for (ActivityController<VideoActivity> controller : controllers) controller.destroy();
        server.stop();
    }

    // Opens the screen with the intent that VideoActivity.start sends for a downloaded file.
    private ActivityController<VideoActivity> open(String path) {
        // A throwaway parent activity: start is called on it, and its shadow records the intent
        // that start sends. That intent builds the VideoActivity, so the test uses exactly the
        // extras start puts in.
        Activity parent = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(parent, path);
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(parent).getNextStartedActivity());
        controllers.add(controller);
        // setup takes the screen through create, start, resume and visible before returning. The
        // play check's outcome is awaited by the caller, not here.
        return controller.setup();
    }

    /**
     * Finds buttons by their text. The fourth child of the content root is taken as the button
     * row, and every child whose text matches is clicked. The method therefore depends on that
     * layout order and on every child being a TextView.
     */
    private static void tap(VideoActivity activity, String word) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(3);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (word.equals(((TextView) buttons.getChildAt(i)).getText().toString())) buttons.getChildAt(i).performClick();
        }
    }

    @Test
    public void playsBehindThePlayCheckOpensItsDialogsAndEntersPipOnLeave() throws Exception {
        // The stand-in refuses play to an unpaid account: a toast, the login screen, nothing plays.
        ActivityController<VideoActivity> refused = open("/sdcard/a.mp4");
        VideoActivity a = refused.get();
        // Waits for a toast to appear before asserting on its text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("会员未开通或已到期", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(a.player.url);
        refused.userLeaving();
        // A refused screen does not enter picture-in-picture when the user leaves, unlike the
        // granted one below.
        assertFalse(a.isInPictureInPictureMode());

        // Membership is granted on the server, and a new screen is opened so its play check runs
        // again against the new state.
        server.grantVip("viewer", true, "2099-01-01");
        ActivityController<VideoActivity> granted = open("/sdcard/b.mp4");
        VideoActivity b = granted.get();
        await(() -> b.player.url != null);
        assertEquals("file:///sdcard/b.mp4", b.player.url);

        // The filter dialog opens once: a second tap finds a dialog already shown.
        tap(b, "筛选");
        tap(b, "筛选");
        // The store lists added fragments in the order they were added, so index 0 is the filter
        // dialog and index 1, after the subtitle tap, the subtitle dialog.
        List<Fragment> shown = b.fragmentManager().fragmentStore.getFragments();
        assertEquals(1, shown.size());
        assertSame(b.source, ((FilterDialog) shown.get(0)).source);
        tap(b, "字幕");
        SubtitleDialog subtitle = (SubtitleDialog) b.fragmentManager().fragmentStore.getFragments().get(1);
        assertSame(b.subtitleView, subtitle.view);
        assertFalse(subtitle.fullscreen);
        // Each shows its dialog; once both are dismissed the filter opens again.
        FilterDialog filter = (FilterDialog) shown.get(0);
        assertTrue(filter.dialog.isShowing() && subtitle.dialog.isShowing());
        filter.dialog.dismiss();
        subtitle.dialog.dismiss();
        // Idling the main looper runs the work the two dismissals posted, after which the store is
        // expected to be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.fragmentManager().fragmentStore.getFragments().isEmpty());
        tap(b, "筛选");
        assertEquals(1, b.fragmentManager().fragmentStore.getFragments().size());

        granted.userLeaving();
        assertTrue(b.isInPictureInPictureMode());
        // pip.target holds the builder the activity last filled, so building it again shows the
        // parameters it passed.
        PictureInPictureParams params = ((PictureInPictureParams.Builder) b.pip.target).build();
        // The aspect follows the video's view (its size, not the 0:0 of a view never laid out).
        assertFalse(params.getAspectRatio().isNaN());
        assertEquals(new Rational(b.binding.danmaku.getWidth(), b.binding.danmaku.getHeight()), params.getAspectRatio());
        String[] titles = {"快退", "暂停", "快进"};
        int[] icons = {R.drawable.ic_pip_rewind, R.drawable.ic_pip_pause, R.drawable.ic_pip_forward};
        String[] actions = {PipActions.REWIND, PipActions.PAUSE, PipActions.FORWARD};
        // The three actions are checked in order: index i must match titles[i], icons[i] and
        // actions[i], and each must send an explicit intent to ActionReceiver.
        for (int i = 0; i < 3; i++) {
            RemoteAction action = params.getActions().get(i);
            assertEquals(titles[i], action.getTitle().toString());
            assertEquals(icons[i], action.getIcon().getResId());
            Intent sent = shadowOf(action.getActionIntent()).getSavedIntent();
            assertEquals(ActionReceiver.class.getName(), sent.getComponent().getClassName());
            assertEquals(actions[i], sent.getAction());
        }

        // The buttons reach the player: pause turns the middle button into play, forward seeks.
        params.getActions().get(1).getActionIntent().send();
        params.getActions().get(2).getActionIntent().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.player.playing);
        assertEquals(10000, b.player.position);
        assertEquals("播放", ((PictureInPictureParams.Builder) b.pip.target).build().getActions().get(1).getTitle().toString());
    }
}
