// Plain stand-in for the player's RTSP media period: it keeps the session state that the client
// and the holder callbacks read and write; it loads no RTP data.
package rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import app.holder.TypedHolder;
import app.stream.RtspClient;
import base.PlaybackError;

/**
 * Keeps RTSP session state in public fields; the three seek positions stay private and are read or
 * cleared through the static helpers below.
 */
public final class RtspSession {
    /**
     * The handler is bound to the main looper, so any work posted to it runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RtspClient client;
    public final TypedHolder events = new TypedHolder(this, 13);
    public final RtspTimeline listener;
    public final ArrayList loaderWrappers = new ArrayList();
    public final ArrayList selectedTracks = new ArrayList();
    public Object dataChannelFactory;
    public boolean prepared;
    public boolean usingTcp;
    public boolean notifyDiscontinuity;
    public IOException preparationError;
    public PlaybackError playbackException;
    public int portBindingRetryCount;
    /**
     * All three seek positions start at Long.MIN_VALUE + 1, the unset marker; isSeekPending
     * compares pendingSeekUs against it.
     */
    private long pendingSeekUs = -9223372036854775807L;
    private long requestedSeekUs = -9223372036854775807L;
    private long retrySeekUs = -9223372036854775807L;

    public RtspSession(RtspTimeline listener, Uri uri, String userAgent) {
        this.listener = listener;
        // The client gets this before the assignment finishes, so while RtspClient's constructor
        // runs, this.client is still null.
        this.client = new RtspClient(this, uri, userAgent);
    }

    public void onFailure(String message, Throwable cause) {
        // A null cause stays null, an IOException is passed on as is, and any other throwable is
        // wrapped in a new IOException.
        events.setError(message, cause == null || cause instanceof IOException ? (IOException) cause : new IOException(cause));
    }

    /**
     * Records the position as both requested and pending before telling the client, so
     * isSeekPending stays true until clearPendingSeek runs.
     */
    public void seekToUs(long positionUs) {
        requestedSeekUs = positionUs;
        pendingSeekUs = positionUs;
        client.seekToUs(positionUs);
    }

    public long getBufferedPositionUs() {
        // Returns Long.MIN_VALUE when there are no loader wrappers and 0 otherwise.
        return loaderWrappers.isEmpty() ? Long.MIN_VALUE : 0;
    }

    /**
     * Switches to TCP and copies the requested seek into retrySeekUs before restarting, so that
     * position survives even if requestedSeekUs is cleared later.
     */
    public static void retryWithTcp(RtspSession session) {
        session.usingTcp = true;
        session.retrySeekUs = session.requestedSeekUs;
        session.client.restart();
    }

    public static RtspTimeline getListener(RtspSession session) {
        return session.listener;
    }

    public static ArrayList getSelectedTracks(RtspSession session) {
        return session.selectedTracks;
    }

    public static boolean isSeekPending(RtspSession session) {
        return session.pendingSeekUs != -9223372036854775807L;
    }

    public static long getPendingSeekUs(RtspSession session) {
        return session.pendingSeekUs;
    }

    public static long getRequestedSeekUs(RtspSession session) {
        return session.requestedSeekUs;
    }

    public static long getRetrySeekUs(RtspSession session) {
        return session.retrySeekUs;
    }

    public static void clearPendingSeek(RtspSession session) {
        session.pendingSeekUs = -9223372036854775807L;
    }

    public static void clearRequestedSeek(RtspSession session) {
        session.requestedSeekUs = -9223372036854775807L;
    }

    public static void clearRetrySeek(RtspSession session) {
        session.retrySeekUs = -9223372036854775807L;
    }
}
