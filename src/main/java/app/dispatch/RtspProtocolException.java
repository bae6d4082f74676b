/*
 * PlaybackError for RTSP failures, built from either a message or a cause.
 */
package app.dispatch;

import base.PlaybackError;

public class RtspProtocolException extends PlaybackError {

    public RtspProtocolException(String message) {
        super(message);
    }

    /**
     * The cause's toString becomes the message; a null cause gives a null message.
     */
    public RtspProtocolException(Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
    }
}
