/*
 * Holds the state a notification is assembled from, as public mutable fields with no build logic
 * of its own.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public class NotificationBuilder {

    public Context context;
    public String channelId;
    /**
     * The Notification object is created once and kept, so its own fields can be set directly.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    public final ArrayList<Object> personList = new ArrayList<>();
    /**
     * people stays null until assigned, unlike the three lists above, which always exist.
     */
    public ArrayList<String> people;
    public Bundle extras;
    /**
     * showWhen and allowSystemActions start true; the other flags start false and the numbers
     * start at zero.
     */
    public boolean showWhen = true;
    public int color;
    public int visibility;
    public boolean colorizedSet;
    public boolean colorized;
    public boolean allowSystemActions = true;
}
