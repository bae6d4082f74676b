// Stand-in for androidx.media MediaControllerCompat (API 21 implementation): wraps the framework controller.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;

public class MediaControllerImplApi21 {
    public final MediaController controllerFwk;

    public MediaControllerImplApi21(Context context, MediaSessionCompat.Token token) {
        this.controllerFwk = new MediaController(context, token.token);
    }
}
