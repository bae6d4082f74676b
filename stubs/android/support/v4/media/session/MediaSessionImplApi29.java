// Stand-in for MediaSessionCompat's API 29 implementation: the same framework session as MediaSessionImplApi28.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionImplApi29 extends MediaSessionImplApi28 {

    public MediaSessionImplApi29(Context context) {
        super(context);
    }
}
