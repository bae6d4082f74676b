// Stand-in for androidx.core's ViewCompat: hands content to the view's receive-content handling.
package P;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class V_2 {

    // Returns what the view left unconsumed, or null when it took everything.
    public static f_2 n(View view, f_2 info) {
        if (Build.VERSION.SDK_INT < 31) {
            return info;
        }
        ContentInfo rest = view.performReceiveContent(new ContentInfo.Builder(info.clip, info.source).setLinkUri(info.linkUri).setExtras(info.extras).build());
        return rest == null ? null : new f_2(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
