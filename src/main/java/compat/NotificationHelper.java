/*
 * Holds the system notification service looked up from a Context, plus a shared lock object and a
 * static slot for a SideChannelManager.
 */
package compat;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public static final Object lock = new Object();
    public static SideChannelManager sideChannel;

    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
