/*
 * Drives notice dialogs under Robolectric: each test builds an AuthResponse, either from
 * AuthClient.deviceLogin against a SignInServer or from a parsed notice JSON, runs it through
 * TaskRunner on a plain activity, and inspects the AlertDialog that appears. Clicks are followed
 * by idling the main looper so posted work and started intents can be checked. Notices are marked
 * read by their notice_id under auth_notice_read_id, so the steps within a test depend on their
 * order: a closed once-only notice stays hidden unless forced.
 */
package com.bumptech.glide;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.AuthClient;
import app.auth.AuthResponse;
import app.dispatch.TaskRunner;

import com.github.catvod.utils.CatUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    private SignInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh SignInServer for each test, made the default so AuthClient.deviceLogin talks to
        // it; tearDown stops it.
        server = new SignInServer(0).start().useAsDefault();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deviceLoginNoticeOpensItsLinkAndIsShownOnce() {
        AlertDialog dialog = show(AuthClient.deviceLogin());
        assertEquals("公告", shadowOf(dialog).getTitle());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("欢迎使用 Tornerix"));
        assertEquals("关闭", dialog.getButton(BUTTON_NEGATIVE).getText());
        assertEquals("打开", dialog.getButton(BUTTON_POSITIVE).getText());
        // Opening the link starts an ACTION_VIEW intent for the notice's link on this server and
        // dismisses the dialog.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.root() + "/files/service.html", intent.getDataString());
        assertFalse(dialog.isShowing());
        // The same login notice now shows nothing, because the first one was opened and closed.
        assertNull(show(AuthClient.deviceLogin()));
    }

    @Test
    public void urlAndImageNoticesShowTheirContent() throws Exception {
        String page = server.root() + "/files/service.html";
        // For a url notice the dialog shows the url itself, and the positive button opens url, not
        // link_url, as the check below expects.
        AlertDialog url = show(parse("{type:'url', url:'" + page + "', link_url:'" + server.root() + "/other', content:'c'}", "u"));
        assertTrue(text(url.getWindow().getDecorView()).contains(page));
        url.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());

        AlertDialog image = show(parse("{type:'image', title:'海报', image_url:'" + server.root() + "/files/notice.png'}", "i"));
        assertEquals("海报", shadowOf(image).getTitle());
        ImageView view = find(image.findViewById(android.R.id.custom), ImageView.class);
        // The image loads off the main thread; this polls up to 1000 times, 10 ms apart, idling
        // the looper so a posted result can reach the ImageView.
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(view.getDrawable());
        assertTrue(server.requests.contains("/files/notice.png"));
        assertEquals("知道了", image.getButton(BUTTON_POSITIVE).getText());
        image.getButton(BUTTON_POSITIVE).performClick();
        idle();
        // The image notice's positive button only closes it; no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // not a once-only notice: it comes again
        assertNotNull(show(parse("{type:'image', image_url:'" + server.root() + "/files/notice.png'}", "i")));
    }

    @Test
    public void closeOrCancelMarksOnceNoticeReadButForcedNoticeStillShows() throws Exception {
        // Closing with the negative button stores the notice id under auth_notice_read_id, so the
        // same id with once:true is then skipped.
        show(parse("{content:'a', once:true}", "a")).getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("a", CatUtils.getString("auth_notice_read_id", ""));
        assertNull(show(parse("{content:'a', once:true}", "a")));

        // Cancelling the dialog marks the notice read just as the close button does.
        show(parse("{content:'b', once:true}", "b")).cancel();
        idle();
        assertEquals("b", CatUtils.getString("auth_notice_read_id", ""));

        // force_show brings notice b back although it is marked read, and hides the close button.
        AlertDialog forced = show(parse("{content:'b', once:true, force_show:true}", "b"));
        assertEquals(View.GONE, forced.getButton(BUTTON_NEGATIVE).getVisibility());

        // A disabled notice, an empty notice_id and a response with no notice each show nothing.
        assertNull(show(parse("{content:'off', enabled:false}", "c")));
        assertNull(show(parse("{content:'no id'}", "")));
        assertNull(show(new AuthResponse()));
    }

    /**
     * Wraps the notice JSON in a "notice" object, sets its notice_id and parses it as a whole
     * server response.
     */
    private AuthResponse parse(String notice, String id) throws Exception {
        return AuthResponse.parse(new JSONObject().put("notice", new JSONObject(notice).put("notice_id", id)));
    }

    private AlertDialog show(AuthResponse response) {
        // Counts the dialogs already shown so only one opened by this run is returned; null means
        // TaskRunner showed nothing.
        int before = ShadowDialog.getShownDialogs().size();
        new TaskRunner(activity, response, 11).run();
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.size() > before ? (AlertDialog) shown.get(shown.size() - 1) : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the text of every TextView under view, depth first, each followed by a newline;
     * UpgradeDialogTest uses it too.
     */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Returns the first view of the given type in a depth-first walk, view itself included, or
     * null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
