package notification;

import android.app.Notification;

/**
 * Forwards an action's semantic action constant to its builder.
 */
public final class Api28 {

    public static void setSemanticAction(Notification.Action.Builder builder, int action) {
        builder.setSemanticAction(action);
    }
}
