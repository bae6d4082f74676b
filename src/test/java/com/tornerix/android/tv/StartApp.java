/*
 * Launches the app as a device would and prints what it shows. The launcher activity is resolved
 * through the package manager with a MAIN/LAUNCHER intent, built with that intent, then given time
 * for the startup device login to finish. The printout lists the visible text of the activity and
 * of each showing dialog, the login outcome, the requests the SignInServer received and the latest
 * toast.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.AuthResponse;

import com.bumptech.glide.c_2;
import com.github.catvod.utils.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

/** Start command: launches the manifest's launcher activity against the sign-in stand-in and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is made the default before the activity exists, so the startup login reaches
        // it.
        SignInServer server = new SignInServer(0).start().useAsDefault();
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // resolveActivity picks the activity from the manifest's launcher entry, so changing
            // that entry changes what this runs.
            ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The explicit class name makes the intent the activity receives match a real launch.
            launch.setClassName(app, type.getName());
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // The startup device login runs in the background and reports on the main thread.
            for (int i = 0; i < 200 && b_2.m("auth_response", "").isEmpty() && ShadowToast.getTextOfLatestToast() == null; i++) {
                // Polls up to 200 times, 50 ms apart, about ten seconds, stopping once a login
                // result is stored or any toast appears.
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            // A last pause and idle let work posted right after the result land before the screen
            // is read.
            Thread.sleep(200);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            StringBuilder out = new StringBuilder("== Tornerix started: ").append(app.getClass().getName()).append(" / ").append(type.getName()).append('\n');
            out.append("-- screen:\n");
            texts(activity.getWindow().getDecorView(), out);
            // Every dialog shown during startup is listed, but only those still showing are
            // printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    out.append("-- dialog:\n");
                    texts(dialog.getWindow().getDecorView(), out);
                }
            }
            out.append("-- startup device login: ");
            // An empty "auth_response" value means the login did not complete; the latest toast is
            // printed as the reason.
            if (b_2.m("auth_response", "").isEmpty()) {
                out.append("failed: ").append(ShadowToast.getTextOfLatestToast());
            } else {
                AuthResponse auth = c_2.x();
                out.append("ok, device ").append(auth.getDevice().uuid).append(" status=").append(auth.getDevice().status)
                        .append(" can_play=").append(auth.getDevice().canPlay).append(" message=").append(auth.getDevice().message);
            }
            out.append("\n-- sign-in stand-in requests: ").append(server.requests).append('\n');
            if (ShadowToast.getTextOfLatestToast() != null) {
                out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            System.out.print(out);
        } finally {
            // Stopping in finally frees the server even when resolving or building the activity
            // throws.
            server.stop();
        }
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden parts of the
        // layout stay out of the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; each text is indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
