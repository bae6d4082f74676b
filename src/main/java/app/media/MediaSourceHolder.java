/*
 * Holds a pending flag and the last Uri passed to load.
 */
package app.media;

import android.net.Uri;

public final class MediaSourceHolder {
    public boolean pending;
    public Uri uri;

    public void load(Uri uri) {
        this.uri = uri;
    }
}
