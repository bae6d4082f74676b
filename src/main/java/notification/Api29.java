package notification;

import android.app.Notification;

/**
 * Forwards three API 29 builder calls: marking an action contextual, allowing system-generated
 * contextual actions, and attaching bubble metadata.
 */
public final class Api29 {

    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    /**
     * The bubble metadata lets the notification also appear as a floating bubble.
     */
    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        builder.setBubbleMetadata(data);
    }
}
