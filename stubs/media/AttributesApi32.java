// Stand-in for the player library's AudioAttributes.Api32.
package media;

import android.media.AudioAttributes;

public final class AttributesApi32 {

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
