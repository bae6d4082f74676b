/*
 * Runs a deferred callback chosen by the kind code. Kind 7 hands a play-authorization result to an
 * AuthCallback, kind 8 starts an AuthCheckTask, and any other kind calls success on a
 * ResultCallback. All public constructors funnel into the private one and differ only in which of
 * target, payload and callback they fill.
 */
package app.setting;

import android.app.Activity;
import android.text.TextUtils;

import app.auth.AuthCallback;
import app.auth.AuthCheckTask;
import app.callback.ResultCallback;

import play.PlayAuthResult;

public final class CallbackTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    /**
     * Leaves target and payload null; only the default branch reads neither of them.
     */
    public CallbackTask(ResultCallback callback, int kind) {
        this(null, null, callback, kind);
    }

    public CallbackTask(Activity activity, PlayAuthResult result, AuthCallback callback, int kind) {
        this((Object) activity, result, callback, kind);
    }

    public CallbackTask(String token, Activity activity, AuthCallback callback, int kind) {
        this((Object) activity, token, callback, kind);
    }

    private CallbackTask(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                Activity activity = (Activity) target;
                PlayAuthResult result = (PlayAuthResult) payload;
                AuthCallback authCallback = (AuthCallback) callback;
                // A finishing activity gets neither callback, so the result is dropped.
                if (activity.isFinishing()) {
                    return;
                }
                if (result.allowed) {
                    authCallback.onSuccess(result);
                } else {
                    // A null or empty message falls back to a fixed default text.
                    authCallback.onError(TextUtils.isEmpty(result.message) ? "当前账号没有播放权限" : result.message);
                }
                return;
            }
            case 8:
                new AuthCheckTask((Activity) target, (AuthCallback) callback, 0).run();
                return;
            default:
                ((ResultCallback) callback).success();
        }
    }
}
