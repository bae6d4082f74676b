/*
 * An AuthCallback for a LoginActivity. An error shows its text as a toast. After either outcome
 * the profile is rebound from c_2.D(), unless the activity is finishing.
 */
package ui;

import app.auth.AuthCallback;
import app.auth.AuthResponse;
import app.auth.AuthResultTask;
import app.util.Messages;

import com.bumptech.glide.c_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.LoginActivity;

public final class LogoutListener implements AuthCallback {

    public final LoginActivity activity;
    public final String message;

    public LogoutListener(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onError(String err) {
        Messages.showToast(err);
        if (!activity.isFinishing()) {
            activity.bindProfile(c_2.D());
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A success whose data is not an AuthResponse shows the stored message and queues an
        // AuthResultTask with this listener and kind 1; an AuthResponse skips both steps.
        if (!(data instanceof AuthResponse)) {
            Messages.showToast(message);
            App.execute(new AuthResultTask(this, 1));
        }
        if (!activity.isFinishing()) {
            activity.bindProfile(c_2.D());
        }
    }
}
