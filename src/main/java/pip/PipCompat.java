/*
 * Wraps picture-in-picture calls: building parameters, making remote actions, and asking an
 * activity to enter the mode.
 */
package pip;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;

public final class PipCompat {

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * Throws below API 26, where RemoteAction does not exist; calling this first stops
     * newRemoteAction from running on those levels.
     */
    public static void checkRemoteActionSupport() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("RemoteAction needs API 26");
        }
    }

    public static RemoteAction newRemoteAction(Icon icon, CharSequence title, PendingIntent intent) {
        // The title is passed both as the title and as the content description.
        return new RemoteAction(icon, title, title, intent);
    }

    public static void setSourceRectHint(PictureInPictureParams.Builder builder, Rect rect) {
        builder.setSourceRectHint(rect);
    }

    public static void setAspectRatio(PictureInPictureParams.Builder builder, Rational ratio) {
        builder.setAspectRatio(ratio);
    }

    public static boolean enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        // Returns the platform's answer on whether the activity entered picture-in-picture.
        return activity.enterPictureInPictureMode(params);
    }
}
