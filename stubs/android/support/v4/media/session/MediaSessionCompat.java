// Stand-in for androidx.media MediaSessionCompat: only its Token, which wraps the framework session token.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public class MediaSessionCompat {
    public static final class Token {
        public final MediaSession.Token token;

        public Token(MediaSession.Token token) {
            this.token = token;
        }
    }
}
