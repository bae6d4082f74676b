package notification;

import android.app.Notification;

/**
 * Forwards whether the device must be unlocked before a notification action runs.
 */
public final class Api31 {

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }
}
