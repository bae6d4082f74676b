/*
 * Pairs a track description with a new RtspTrackSource built from it, and exposes the track's
 * resolved URI.
 */
package rtsp;

import android.net.Uri;

public final class RtspTrackInfo {
    public final RtspTrackDescription track;
    public final RtspTrackSource loadable;

    public RtspTrackInfo(RtspTrackDescription track) {
        this.track = track;
        this.loadable = new RtspTrackSource(track);
    }

    public Uri getUri() {
        return track.uri;
    }
}
