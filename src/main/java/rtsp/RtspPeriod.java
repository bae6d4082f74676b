// Plain stand-in for the RTSP track loader: it marks its track loading or canceled; it reads no
// RTP packets.
package rtsp;

public final class RtspPeriod {
    public final RtspTrackInfo trackInfo;
    public boolean loading;
    public boolean canceled;

    public RtspPeriod(RtspSession session, RtspTrackDescription track, int index, Object dataChannelFactory) {
        this.trackInfo = new RtspTrackInfo(track);
    }

    public void startLoading() {
        loading = true;
    }

    /**
     * After this, loading is false and canceled true until startLoading runs again.
     */
    public void cancelLoad() {
        loading = false;
        canceled = true;
    }
}
