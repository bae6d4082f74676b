// Stand-in for MediaSessionCompat's API 22 implementation: the same framework session as l_2.
package android.support.v4.media.session;

import android.content.Context;

public class m_2 extends l_2 {

    public m_2(Context context) {
        super(context);
    }
}
