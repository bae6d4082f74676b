/*
 * Forwards each call straight to the platform Notification or Notification.Action builder, so
 * callers can keep these API 20 calls inside one class. Behavior, including on null arguments, is
 * the platform's.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;

public final class Api20 {

    public static Notification.Action.Builder newActionBuilder(int icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static void addExtras(Notification.Action.Builder builder, Bundle extras) {
        builder.addExtras(extras);
    }

    public static void addAction(Notification.Builder builder, Notification.Action action) {
        builder.addAction(action);
    }

    /**
     * Finishes the action; pass the result to addAction to attach it to a notification.
     */
    public static Notification.Action build(Notification.Action.Builder builder) {
        return builder.build();
    }

    /**
     * A local-only notification is not bridged to other devices.
     */
    public static void setLocalOnly(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }

    public static void setGroup(Notification.Builder builder, String group) {
        builder.setGroup(group);
    }

    public static void setSortKey(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }

    /**
     * A group summary stands for its group, so it needs the same group name given through
     * setGroup.
     */
    public static void setGroupSummary(Notification.Builder builder, boolean summary) {
        builder.setGroupSummary(summary);
    }
}
