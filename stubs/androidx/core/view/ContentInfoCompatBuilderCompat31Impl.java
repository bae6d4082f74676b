// Stand-in for androidx.core's ContentInfoCompat builder on API 31+: same fields as the compat one.
package androidx.core.view;

import android.content.ClipData;

public final class ContentInfoCompatBuilderCompat31Impl extends ContentInfoCompatBuilderCompatImpl {

    public ContentInfoCompatBuilderCompat31Impl(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
