package notification;

import android.app.Notification;

/**
 * Forwards two setters: whether an action lets the system offer generated replies, and the reply
 * history shown in the notification.
 */
public final class Api24 {

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
