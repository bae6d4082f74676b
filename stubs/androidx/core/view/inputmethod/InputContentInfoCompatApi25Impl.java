// Stand-in for androidx.core's InputContentInfoCompat implementation on API 25+: wraps the platform's InputContentInfo.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompatApi25Impl {
    public InputContentInfo info;

    public void requestPermission() {
        info.requestPermission();
    }

    public Object getInputContentInfo() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
