package rtsp;

import android.net.Uri;

public final class RtspTrackInfo {
    public final RtspTrackDescription track;
    public final RtspTrackSource loadable;

    public RtspTrackInfo(RtspTrackDescription track, int index) {
        this.track = track;
        this.loadable = new RtspTrackSource(index, track);
    }

    public Uri getUri() {
        return track.uri;
    }
}
