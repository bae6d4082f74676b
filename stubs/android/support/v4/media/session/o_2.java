// Stand-in for MediaSessionCompat's API 29 implementation: the same framework session as n_2.
package android.support.v4.media.session;

import android.content.Context;

public class o_2 extends n_2 {

    public o_2(Context context) {
        super(context);
    }
}
