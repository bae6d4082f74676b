/*
 * Caches the auth response and user profile in static fields, building each one lazily from the
 * strings b_2.m returns and passing updates to b_2.u under names such as auth_response. It also
 * offers helpers for error text, the play-check interval and theme lookups. The methods that touch
 * state are synchronized on the class.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import app.auth.AuthCallback;
import app.auth.AuthCheckTask;
import app.auth.AuthResponse;
import app.auth.UserInfo;

import com.github.catvod.utils.b_2;

import org.json.JSONObject;

public final class c_2 {

    private static AuthResponse response;
    private static UserInfo profile;

    public static synchronized AuthResponse x() {
        if (response == null) {
            String saved = b_2.m("auth_response", "");
            try {
                // An empty saved string or unparseable JSON gives a default AuthResponse, so these
                // failures never reach the caller.
                response = saved.isEmpty() ? new AuthResponse() : AuthResponse.parse(new JSONObject(saved));
            } catch (Exception e) {
                response = new AuthResponse();
            }
        }
        return response;
    }

    public static synchronized void b0(AuthResponse authResponse) {
        // The cache is replaced first, so a failure while serializing keeps the new response in
        // memory but skips the b_2.u call.
        response = authResponse;
        try {
            JSONObject json = new JSONObject();
            // Null text is written as "" so that the key is present, since org.json drops keys put
            // with null.
            json.put("token", authResponse.token == null ? "" : authResponse.token);
            json.put("server_time", authResponse.serverTime);
            json.put("device", authResponse.getDevice().toJson());
            json.put("system", authResponse.getSystem().toJson());
            if (authResponse.notice != null) {
                json.put("notice", authResponse.notice.toJson());
            }
            b_2.u(json.toString(), "auth_response");
        } catch (Exception ignored) {
        }
    }

    public static synchronized UserInfo D() {
        // Loads the profile only when the auth_token string is non-empty, and otherwise returns
        // the null cache; unparseable user JSON gives an empty UserInfo.
        if (profile == null && !b_2.m("auth_token", "").isEmpty()) {
            try {
                profile = UserInfo.fromJson(new JSONObject(b_2.m("auth_user", "{}")));
            } catch (Exception e) {
                profile = new UserInfo();
            }
        }
        return profile;
    }

    public static synchronized void a0(String token, UserInfo info) {
        // The profile and token are set before the user JSON is built, so a serialization failure
        // keeps them but skips the auth_user call.
        profile = info;
        b_2.u(token, "auth_token");
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", info.userId);
            json.put("user_name", info.userName == null ? "" : info.userName);
            json.put("nick_name", info.nickName == null ? "" : info.nickName);
            json.put("group_id", info.groupId == null ? "" : info.groupId);
            json.put("group_name", info.groupName == null ? "" : info.groupName);
            json.put("points", info.points);
            json.put("end_time", info.endTime);
            json.put("expire_text", info.expireText == null ? "" : info.expireText);
            json.put("vip", info.vip);
            json.put("device_bound", info.deviceBound);
            json.put("can_play", info.canPlay);
            b_2.u(json.toString(), "auth_user");
        } catch (Exception ignored) {
        }
    }

    public static synchronized void k() {
        profile = null;
        b_2.u("", "auth_token");
        b_2.u("", "auth_user");
        b_2.u("", "auth_play_status_checked_at");
    }

    public static String N(Exception exception) {
        String message = exception == null ? null : exception.getMessage();
        return TextUtils.isEmpty(message) ? "请求失败，请检查网络" : message;
    }

    public static void U(Activity activity, AuthCallback callback) {
        // Calls run directly, so the check executes on the calling thread.
        new AuthCheckTask(activity, callback, 1).run();
    }

    public static long B() {
        long seconds;
        try {
            // A value that fails to parse counts as 0.
            seconds = Long.parseLong(b_2.m("auth_play_interval_seconds", "0"));
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (seconds <= 0) {
            // Zero or negative values fall back to the system's interval in minutes converted to
            // seconds, so 5 minutes gives 300.
            seconds = x().getSystem().playAuthIntervalMinutes * 60L;
        }
        // Clamped to at least one second and returned in milliseconds: 300 gives 300000, and a
        // fallback of 0 gives 1000.
        return Math.max(1, seconds) * 1000L;
    }

    public static Drawable z(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static TypedValue W(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Returns null when the theme cannot resolve the attribute; passing true follows
        // references to the final value.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static TypedValue Y(int attr, Context context, String errorName) {
        TypedValue value = W(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(errorName + " requires a value for the " + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value;
    }
}
