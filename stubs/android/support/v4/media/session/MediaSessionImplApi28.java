// Stand-in for MediaSessionCompat's API 28 implementation: the same framework session as MediaSessionImplApi22.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionImplApi28 extends MediaSessionImplApi22 {

    public MediaSessionImplApi28(Context context) {
        super(context);
    }
}
