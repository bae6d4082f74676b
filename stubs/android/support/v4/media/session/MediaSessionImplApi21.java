// Stand-in for MediaSessionCompat's API 21 implementation: wraps a framework MediaSession.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

public class MediaSessionImplApi21 {

    private final MediaSession session;
    public final MediaSessionCompat.Token token;

    public MediaSessionImplApi21(Context context) {
        // The session tag is fixed here, where the library takes it from the caller.
        session = new MediaSession(context, "TV");
        token = new MediaSessionCompat.Token(session.getSessionToken());
    }

    public void setCallback(MediaSessionCompatCallback callback, Handler handler) {
        session.setCallback(callback, handler);
    }

    public void setMediaButtonReceiver(PendingIntent mediaButtonReceiver) {
        session.setMediaButtonReceiver(mediaButtonReceiver);
    }
}
