/*
 * Immutable record of one sent RTSP request: target Uri, method code, headers and body.
 * Triple.send stores it under its sequence number.
 */
package app.stream;

import android.net.Uri;

public final class PendingRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;
    public final String body;

    public PendingRequest(Uri uri, int method, RtspHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
