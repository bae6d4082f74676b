// Stand-in for androidx.core's ViewCompat: hands content to the view's receive-content handling.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {

    // Returns what the view left unconsumed, or null when it took everything.
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat info) {
        if (Build.VERSION.SDK_INT < 31) {
            // Below 31 nothing is consumed, unlike androidx.
            return info;
        }
        ContentInfo rest = view.performReceiveContent(new ContentInfo.Builder(info.clip, info.source).setLinkUri(info.linkUri).setExtras(info.extras).build());
        return rest == null ? null : new ContentInfoCompat(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
