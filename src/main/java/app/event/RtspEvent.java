/*
 * Serves two roles. It is a view-binding Callback whose root is the payload, and a handler of RTSP
 * responses for the RtspClient kept in value. handleOptions requests the session description.
 * handleDescribe builds the timeline and tracks. handleSetup stores the session, handlePause
 * resumes at a pending seek, and handlePlay records playback and reports tracks.
 */
package app.event;

import android.view.View;

import java.util.ArrayList;

import app.collect.HeaderList;
import app.collect.RtpInfoList;
import app.common.ParserException;
import app.holder.TypedHolder;
import app.session.SessionHeader;
import app.stream.PlaybackRange;
import app.stream.RtspClient;
import app.stream.RtspHeaders;
import app.stream.SessionDescriptionParser;
import app.util.Util;
import rtsp.RtspTrackDescription;
import viewbinding.Callback;

public final class RtspEvent implements Callback {
    public final int kind;
    public final Object payload;
    public final Object value;
    public final Object recyclerView;

    /**
     * Builds the kind-6 response that handlePlay reads: a PlaybackRange payload and an RTP info
     * list value.
     */
    public RtspEvent(PlaybackRange range, RtpInfoList rtpInfo) {
        this(range, rtpInfo, 6);
    }

    public RtspEvent(Object payload, Object value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
        // Filled from value only for kind 27; null otherwise.
        this.recyclerView = kind == 27 ? value : null;
    }

    @Override
    public View getRoot() {
        // Valid only when payload is a View; otherwise the cast throws ClassCastException.
        return (View) payload;
    }

    public void handleOptions(TypedHolder response) {
        RtspClient client = (RtspClient) value;
        // Once handleDescribe has set timelineUpdated, repeated calls send nothing.
        if (client.timelineUpdated) {
            return;
        }
        // The response value must be a HeaderList. If it contains 2, a kind-2 request with Accept
        // application/sdp goes to the session URI; otherwise the listener gets a failure.
        if (((HeaderList) response.value).contains(2)) {
            RtspClient.sender(client).send(2, RtspClient.sessionUri(client), client.sessionId, "Accept", "application/sdp");
        } else {
            client.listener.onFailure("DESCRIBE not supported.", null);
        }
    }

    public void handleDescribe(RtspEvent response) {
        RtspClient client = (RtspClient) value;
        SessionDescriptionParser.Description description = (SessionDescriptionParser.Description) response.value;
        // Without a range attribute the default range is used; a malformed one fails the session
        // and stops here.
        PlaybackRange range = PlaybackRange.DEFAULT;
        String rangeText = description.attributes.get("range");
        if (rangeText != null) {
            try {
                range = PlaybackRange.parse(rangeText);
            } catch (ParserException e) {
                client.listener.onFailure("SDP format error.", e);
                return;
            }
        }
        ArrayList<Object> tracks = new ArrayList<>();
        for (SessionDescriptionParser.Media media : description.media) {
            if (media.isPlayable()) {
                tracks.add(new RtspTrackDescription((RtspHeaders) response.payload, media, RtspClient.sessionUri(client)));
            }
        }
        // Only playable media become tracks; if none are playable, a failure is reported and
        // timelineUpdated stays false.
        if (tracks.isEmpty()) {
            client.listener.onFailure("No playable track.", null);
            return;
        }
        client.listener.events.setPeriods(range, HeaderList.copyOf(tracks));
        client.timelineUpdated = true;
    }

    public void handleSetup(TypedHolder response) {
        RtspClient client = (RtspClient) value;
        SessionHeader header = (SessionHeader) response.value;
        client.state = 1;
        client.sessionId = header.sessionId;
        client.sessionTimeoutMs = header.timeoutMs;
        // Playback starts only once no setup is pending. A pending seek equal to the sentinel
        // -9223372036854775807 starts at 0 ms. Any other value is divided by 1000, e.g. 5,000,000
        // becomes 5000.
        if (!client.isSetupPending()) {
            client.startPlayback(client.pendingSeekUs == -9223372036854775807L ? 0 : client.pendingSeekUs / 1000);
        }
    }

    public void handlePause() {
        RtspClient client = (RtspClient) value;
        client.state = 1;
        // Resumes only when a seek is pending, at that position divided by 1000.
        if (client.pendingSeekUs != -9223372036854775807L) {
            client.startPlayback(client.pendingSeekUs / 1000);
        }
    }

    public void handlePlay(RtspEvent response) {
        RtspClient client = (RtspClient) value;
        PlaybackRange range = (PlaybackRange) response.payload;
        client.state = 2;
        // Resetting to the sentinel keeps a later handlePause from restarting at an old seek.
        client.pendingSeekUs = -9223372036854775807L;
        client.listener.events.onTracksChanged(Util.msToUs(range.startTimeMs), (HeaderList) response.value);
    }
}
