// Stand-in for MediaSessionCompat's API 22 implementation: the same framework session as MediaSessionImplApi21.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionImplApi22 extends MediaSessionImplApi21 {

    public MediaSessionImplApi22(Context context) {
        super(context);
    }
}
