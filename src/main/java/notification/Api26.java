/*
 * Wraps Notification.Builder calls for API 26. The most important one is the constructor that
 * takes a channel id, because that level needs a channel for a notification to appear.
 */
package notification;

import android.app.Notification;
import android.content.Context;

public final class Api26 {

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void setBadgeIconType(Notification.Builder builder, int type) {
        builder.setBadgeIconType(type);
    }

    public static void setSettingsText(Notification.Builder builder, CharSequence text) {
        builder.setSettingsText(text);
    }

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    /**
     * The system cancels the notification after durationMs milliseconds if it is still showing.
     */
    public static void setTimeoutAfter(Notification.Builder builder, long durationMs) {
        builder.setTimeoutAfter(durationMs);
    }

    /**
     * The behavior picks which notifications in a group make sound or vibration: all of them, only
     * the summary, or only the children.
     */
    public static void setGroupAlertBehavior(Notification.Builder builder, int behavior) {
        builder.setGroupAlertBehavior(behavior);
    }

    public static void setColorized(Notification.Builder builder, boolean colorize) {
        builder.setColorized(colorize);
    }
}
