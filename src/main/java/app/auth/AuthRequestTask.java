/*
 * Runnable that runs one of two token-based requests on its calling thread and posts the outcome
 * through App.post. Type 0 fetches membership status for the token, passes the token and user to
 * c_2.a0, and posts a TaskRunner; on failure it calls c_2.k and posts an AuthErrorTask. Any other
 * type posts /logout and reports either success or the error.
 */
package app.auth;

import collection.ConcurrentMap;

import com.tornerix.android.tv.App;

import helper.DataSourceUtil;

import net.Http;

import okhttp3.FormBody;
import okhttp3.Headers;

import app.dispatch.TaskRunner;

import ui.LogoutListener;

public final class AuthRequestTask implements Runnable {

    public final int taskType;
    public final String input;
    public final AuthCallback callback;

    public AuthRequestTask(String str, AuthCallback authCallback, int taskType) {
        this.taskType = taskType;
        this.input = str;
        this.callback = authCallback;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0:
                String str = this.input;
                AuthCallback event = this.callback;
                try {
                    UserInfo info = AuthClient.fetchMembershipStatus(str);
                    com.bumptech.glide.c_2.a0(str, info);

                    TaskRunner opTask = new TaskRunner(event, info, 10);
                    App.post(opTask);
                } catch (Exception e) {
                    com.bumptech.glide.c_2.k();
                    App.post(new AuthErrorTask(event, e, 3));
                }
                break;


            // The callback is cast to LogoutListener, so a logout task needs a callback of that
            // type.
            default:
                String token = this.input;
                AuthCallback authCallback = this.callback;
                try {
                    ConcurrentMap concurrentMap = new ConcurrentMap();
                    concurrentMap.put("device_uuid", DataSourceUtil.deviceUuid());

                    Headers buildAuthHeaders = AuthClient.buildAuthHeaders(token, "");
                    FormBody formBody = Http.formBody(concurrentMap);
                    AuthClient.postWithFallback("/logout", buildAuthHeaders, formBody, true);

                    // c_2.k is called on both the success and the failure path, so it runs whether
                    // or not the server accepted the logout.
                    com.bumptech.glide.c_2.k();

                    App.post(new AuthResultTask((LogoutListener) authCallback, 0));
                } catch (Exception e) {
                    com.bumptech.glide.c_2.k();
                    App.post(new AuthErrorTask((LogoutListener) authCallback, e, 0));
                }
                break;

        }
    }


}
