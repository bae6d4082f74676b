// Stand-in for MediaSessionCompat's API 21 implementation: wraps a framework MediaSession.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;

public class l_2 {

    private final MediaSession session;
    public final MediaSessionCompat.Token c;

    public l_2(Context context) {
        session = new MediaSession(context, "TV");
        c = new MediaSessionCompat.Token(session.getSessionToken());
    }

    public void f(h callback, Handler handler) {
        session.setCallback(callback, handler);
    }

    public void h(PendingIntent mediaButtonReceiver) {
        session.setMediaButtonReceiver(mediaButtonReceiver);
    }
}
