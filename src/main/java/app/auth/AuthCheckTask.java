/*
 * Runnable that runs one of two auth jobs, chosen by taskType. Type 0 checks play authorization
 * with the stored auth token and hands the result, or any exception, to App.post. When playback is
 * allowed, it also stores the check time and the server's interval. Any other type first checks
 * that the activity is not finishing. It then either reports a missing login directly or passes
 * the token to a CallbackTask through App.execute.
 */
package app.auth;

import android.app.Activity;

import com.tornerix.android.tv.App;
import com.github.catvod.utils.b_2;

import play.PlayAuthResult;

import app.setting.CallbackTask;

public final class AuthCheckTask implements Runnable {

    public final int taskType;
    public final Activity activity;
    public final AuthCallback callback;

    public AuthCheckTask(Activity activity, AuthCallback authCallback, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.callback = authCallback;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0:
                Activity activity = this.activity;
                AuthCallback callback = this.callback;
                try {
                    PlayAuthResult result = AuthClient.checkPlayAuth(
                            b_2.m("auth_token", ""),
                            com.bumptech.glide.c_2.x());

                    if (result.allowed) {
                        b_2.u(
                                String.valueOf(System.currentTimeMillis()),
                                "auth_play_status_checked_at");
                        // The interval is stored only when the server gives a positive value, so a
                        // reply without one keeps the previously stored interval.
                        if (result.nextCheckSeconds > 0) {
                            b_2.u(
                                    String.valueOf(Math.max(0, result.nextCheckSeconds)),
                                    "auth_play_interval_seconds");
                        }
                    }

                    // The result is passed on whether or not playback was allowed; only a thrown
                    // exception takes the AuthErrorTask path.
                    App.post(new CallbackTask(activity, result, callback, 7));
                } catch (Exception e) {
                    App.post(new AuthErrorTask(callback, e, 1));
                }
                break;

            default:

                Activity activity2 = this.activity;
                if (!activity2.isFinishing()) {
                    String token = b_2.m("auth_token", "");

                    // An empty token means there is no member login, so the error is reported on
                    // the current thread and no request is made.
                    if (token.isEmpty()) {
                        this.callback.onError("请先登录会员账号");
                        return;
                    }

                    final AuthCallback callback2 = this.callback;
                    App.execute(new CallbackTask(token, activity2, callback2, 8));
                }
        }
    }


}
