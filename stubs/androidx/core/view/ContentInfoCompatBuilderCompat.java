// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (behind ContentInfoCompat.Builder): sets link and extras, then builds.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoCompatBuilderCompat {

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
