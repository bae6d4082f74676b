package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/**
 * Forwards Icon-based calls to the platform builders: setting the large icon, and creating an
 * action builder from an Icon rather than a resource id.
 */
public final class Api23 {

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }

    public static Notification.Action.Builder newActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }
}
