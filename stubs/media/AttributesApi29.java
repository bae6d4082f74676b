// Stand-in for the player library's AudioAttributes.Api29.
package media;

import android.media.AudioAttributes;

public final class AttributesApi29 {

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
