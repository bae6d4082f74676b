// Stand-in for androidx.media MediaControllerCompat (API 29 implementation): same controller as f_2.
package android.support.v4.media.session;

import android.content.Context;

public class g_2 extends f_2 {
    public g_2(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
