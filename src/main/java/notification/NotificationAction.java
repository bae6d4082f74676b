/*
 * Holds the parts of one notification action as public fields: icon, icon resource id, intent,
 * title, extras and two flags.
 */
package notification;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class NotificationAction {

    public IconCompat icon;
    public int iconRes;
    public PendingIntent actionIntent;
    public CharSequence title;
    public Bundle extras;
    public boolean allowGeneratedReplies;
    public boolean showsUserInterface;
}
