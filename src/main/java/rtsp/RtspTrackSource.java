/*
 * Holds the load position of one RTSP track, an RTP timestamp, a sequence number and a position in
 * microseconds, which the setters and seekTo update.
 */
package rtsp;

import upstream.Loadable;

public final class RtspTrackSource implements Loadable {
    public final RtspTrackDescription mediaTrack;
    /**
     * timestamp starts at Long.MIN_VALUE + 1 and sequenceNumber at -1 until they are set.
     */
    public long timestamp = -9223372036854775807L;
    public int sequenceNumber = -1;
    public long positionUs;

    public RtspTrackSource(RtspTrackDescription mediaTrack) {
        this.mediaTrack = mediaTrack;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Sets the position and the timestamp together and leaves sequenceNumber unchanged.
     */
    public void seekTo(long positionUs, long nextRtpTimestamp) {
        this.positionUs = positionUs;
        this.timestamp = nextRtpTimestamp;
    }
}
