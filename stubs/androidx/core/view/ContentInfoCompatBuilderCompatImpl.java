// Stand-in for androidx.core's ContentInfoCompat builder before API 31: plain fields.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfoCompatBuilderCompatImpl implements ContentInfoCompatBuilderCompat {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(clip, source, linkUri, extras);
    }
}
