package notification;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Forwards Notification.Builder setters added in API 21: category, accent color, lock-screen
 * visibility, public version, sound with audio attributes, and people.
 */
public final class Api21 {

    public static void setCategory(Notification.Builder builder, String category) {
        builder.setCategory(category);
    }

    public static void setColor(Notification.Builder builder, int color) {
        builder.setColor(color);
    }

    public static void setVisibility(Notification.Builder builder, int visibility) {
        builder.setVisibility(visibility);
    }

    /**
     * The public version is shown in place of this notification on a secure lock screen when the
     * visibility hides the content.
     */
    public static void setPublicVersion(Notification.Builder builder, Notification publicVersion) {
        builder.setPublicVersion(publicVersion);
    }

    public static void setSound(Notification.Builder builder, Uri sound, AudioAttributes attributes) {
        builder.setSound(sound, attributes);
    }

    /**
     * Takes a person as a URI string.
     */
    public static void addPerson(Notification.Builder builder, String uri) {
        builder.addPerson(uri);
    }
}
