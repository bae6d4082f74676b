/*
 * Resolves one media track's URI from its control attribute, the response headers and the session
 * URI.
 */
package rtsp;

import android.net.Uri;
import android.text.TextUtils;

import app.stream.RtspHeaders;
import app.stream.SessionDescriptionParser;
import app.util.Checks;

public final class RtspTrackDescription {
    public final Uri uri;

    public RtspTrackDescription(RtspHeaders headers, SessionDescriptionParser.Media media, Uri sessionUri) {
        String control = media.attributes.get("control");
        // A missing control attribute fails this check.
        Checks.checkArgument(control != null);
        Uri controlUri = Uri.parse(control);
        if (controlUri.isAbsolute()) {
            this.uri = controlUri;
            return;
        }
        // The base comes from Content-Base, then from Content-Location, and then from the session
        // URI.
        String base = headers.get("Content-Base");
        if (TextUtils.isEmpty(base)) {
            base = headers.get("Content-Location");
        }
        Uri baseUri = TextUtils.isEmpty(base) ? sessionUri : Uri.parse(base);
        this.uri = control.equals("*") ? baseUri : baseUri.buildUpon().appendEncodedPath(control).build();
    }
}
