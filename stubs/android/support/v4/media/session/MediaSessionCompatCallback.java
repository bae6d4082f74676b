// Stand-in for MediaSessionCompat.Callback: the framework session callback, with the framework's default handling.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public class MediaSessionCompatCallback extends MediaSession.Callback {
}
