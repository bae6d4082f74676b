// Stand-in for media3's Log: warnings go to android.util.Log.
package o0;

import android.util.Log;

public final class c_2 {

    public static void H(String tag, String message) {
        Log.w(tag, message);
    }
}
