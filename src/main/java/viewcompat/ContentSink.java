/*
 * Sets a link URI, flags and extras, then produces a ContentResult through buildCompat.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentSink {
    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle bundle);

    ContentResult buildCompat();
}
