/*
 * Handles clicks on a login screen, with kind choosing the action: 0 logs in, 1 and 2 start an
 * AuthRequestTask with a LogoutListener, and any other kind finishes the activity. Login captures
 * the fields, disables the button and runs this object through App.execute. run calls
 * AuthClient.login and c_2.a0, then posts the outcome; onSuccess and onError both re-enable the
 * button and show a toast.
 */
package click;

import android.view.View;

import app.auth.AuthCallback;
import app.auth.AuthClient;
import app.auth.AuthErrorTask;
import app.auth.AuthRequestTask;
import app.auth.UserInfo;
import app.dispatch.TaskRunner;
import app.event.RtspEvent;
import app.util.Messages;

import com.bumptech.glide.c_2;
import com.github.catvod.utils.b_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.LoginActivity;

import ui.LogoutListener;

public final class MultiHolder implements View.OnClickListener, Runnable, AuthCallback {

    public final LoginActivity activity;
    public final int kind;
    public String username;
    public String password;

    public MultiHolder(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The username is trimmed, but the password is kept exactly as typed.
                username = activity.binding.tokenLabel.getText().toString().trim();
                password = activity.binding.token.getText().toString();
                activity.binding.login.setEnabled(false);
                App.execute(this);
                return;
            case 1: {
                String token = b_2.m("auth_token", "");
                // Sends the token from b_2.m, and the listener's message depends on whether that
                // token is empty.
                App.execute(new AuthRequestTask(token, new LogoutListener(activity, token.isEmpty() ? "设备已解绑" : "已退出登录"), 1));
                return;
            }
            case 2:
                // Kind 2 always sends an empty token with a fixed message.
                App.execute(new AuthRequestTask("", new LogoutListener(activity, "设备已解绑"), 1));
                return;
            default:
                activity.finish();
        }
    }

    @Override
    public void run() {
        try {
            // An exception from login or from c_2.a0 is posted to AuthErrorTask instead of a
            // result.
            RtspEvent result = AuthClient.login(username, password);
            c_2.a0((String) result.payload, (UserInfo) result.value);
            App.post(new TaskRunner(this, result, 8));
        } catch (Exception e) {
            App.post(new AuthErrorTask(this, e, 1));
        }
    }

    @Override
    public void onSuccess(Object data) {
        activity.binding.login.setEnabled(true);
        Messages.showToast("登录成功");
        if (!activity.isFinishing()) {
            activity.bindProfile((UserInfo) data);
        }
    }

    @Override
    public void onError(String err) {
        activity.binding.login.setEnabled(true);
        Messages.showToast(err);
    }
}
