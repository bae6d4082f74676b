// Stand-in for androidx.core's InputContentInfoCompat: wraps the platform's InputContentInfo.
package U;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class f_2 {
    public InputContentInfo info;

    public void t() {
        info.requestPermission();
    }

    public Object n() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri p() {
        return info.getContentUri();
    }

    public Uri w() {
        return info.getLinkUri();
    }
}
