/*
 * Exposes a clip description, content and link URIs, a wrapped object and a call that releases a
 * permission.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {

    ClipDescription getDescription();

    Object getInputContentInfo();

    void releasePermission();

    Uri getContentUri();

    void t();

    Uri getLinkUri();
}
