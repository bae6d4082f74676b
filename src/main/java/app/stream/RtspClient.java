// RtspClient.Writer is a stand-in for the RTSP socket channel: it records each message instead of writing it.
package app.stream;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.task.Triple;
import app.text.TextJoiner;
import app.util.Util;
import base.PlaybackError;
import rtsp.RtspSession;

/**
 * Holds client-side RTSP session state: the Uri without credentials, the credentials, the auth
 * challenge, the session id and timeout, and the unanswered requests keyed by sequence number. Its
 * Triple channel fills that table when it sends.
 */
public final class RtspClient {
    public final RtspSession listener;
    public final String userAgent;
    /**
     * Its sequence counter starts at 0, and it sends on behalf of this client using the client's
     * authInfo, userInfo and writer.
     */
    public final Triple channel = new Triple(0, null, this);
    public final Writer writer = new Writer();
    private final SparseArray<PendingRequest> pending = new SparseArray<>();
    public Uri uri;
    public String userInfo;
    public RtspParser.AuthInfo authInfo;
    public boolean authRetried;
    public boolean timelineUpdated;
    public String sessionId;
    public long sessionTimeoutMs = 60000;
    public long pendingSeekUs = -9223372036854775807L;
    public int state = -1;

    /**
     * The stored Uri has its credentials removed; userInfo keeps them only when they contain a
     * colon, and is null otherwise.
     */
    public RtspClient(RtspSession listener, Uri uri, String userAgent) {
        this.listener = listener;
        this.userAgent = userAgent;
        this.uri = RtspParser.stripUserInfo(uri);
        this.userInfo = RtspParser.userInfoOf(uri);
    }

    public static void log(RtspClient client, List message) {
        Log.d("RtspClient", new TextJoiner("\n", 6).join(message));
    }

    public static SparseArray<PendingRequest> pendingRequests(RtspClient client) {
        return client.pending;
    }

    public static Triple sender(RtspClient client) {
        return client.channel;
    }

    public static Uri sessionUri(RtspClient client) {
        return client.uri;
    }

    /**
     * Before timelineUpdated is set, the error goes to onFailure, with an empty string for a null
     * message; after that it is set as the playback error.
     */
    public static void dispatchError(RtspClient client, PlaybackError error) {
        if (client.timelineUpdated) {
            client.listener.events.setPlaybackError(error);
        } else {
            client.listener.onFailure(error.getMessage() == null ? "" : error.getMessage(), error);
        }
    }

    public boolean isSetupPending() {
        for (int i = 0; i < pending.size(); i++) {
            // Method code 10 is SETUP in RtspParser's method table.
            if (pending.valueAt(i).method == 10) {
                return true;
            }
        }
        return false;
    }

    public void startPlayback(long offsetMs) {
        // Sends PLAY (code 6) with a Range header built from npt=%.3f- using the offset in
        // seconds, so 1500 ms gives 1.500.
        channel.send(6, uri, sessionId, "Range", Util.format("npt=%.3f-", offsetMs / 1000.0));
    }

    public void seekToUs(long positionUs) {
        // Sends PAUSE (code 5) before recording the target position.
        channel.send(5, uri, sessionId);
        pendingSeekUs = positionUs;
    }

    public void restart() {
        sessionId = null;
        authRetried = false;
        authInfo = null;
    }

    public static final class Writer {
        public final ArrayList<List> sent = new ArrayList<>();

        public void send(List message) {
            sent.add(message);
        }
    }
}
