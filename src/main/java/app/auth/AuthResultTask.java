/*
 * Runnable that either reports plain success or performs the device login. Type 0 passes
 * Boolean.TRUE to onSuccess. Any other type calls deviceLogin on the current thread, hands the
 * response to c_2.b0, and posts a TaskRunner with it. If any exception occurs, it posts an
 * AuthErrorTask instead.
 */
package app.auth;

import com.tornerix.android.tv.App;

import app.dispatch.TaskRunner;

public final class AuthResultTask implements Runnable {

    public final int taskType;
    public final AuthCallback callback;

    public AuthResultTask(AuthCallback authCallback, int taskType) {
        this.taskType = taskType;
        this.callback = authCallback;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0:
                AuthCallback callback = this.callback;
                callback.onSuccess(Boolean.TRUE);
                break;

            default:
                AuthCallback authCallback = this.callback;
                try {
                    AuthResponse response = AuthClient.deviceLogin();
                    com.bumptech.glide.c_2.b0(response);

                    TaskRunner opTask = new TaskRunner(authCallback, response, 9);
                    App.post(opTask);
                } catch (Exception e) {
                    App.post(new AuthErrorTask(authCallback, e, 2));
                }
        }
    }


}
