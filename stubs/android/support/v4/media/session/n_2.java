// Stand-in for MediaSessionCompat's API 28 implementation: the same framework session as m_2.
package android.support.v4.media.session;

import android.content.Context;

public class n_2 extends m_2 {

    public n_2(Context context) {
        super(context);
    }
}
