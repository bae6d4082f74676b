/*
 * RtspProtocolException subtype that only passes its message to the superclass.
 */
package app.stream;

import app.dispatch.RtspProtocolException;

public final class RtspUnsupportedException extends RtspProtocolException {

    public RtspUnsupportedException(String message) {
        super(message);
    }
}
