/*
 * Immutable pair of a session id and its timeout in milliseconds, as built by
 * RtspParser.parseSessionHeader.
 */
package app.session;

public final class SessionHeader {
    public final String sessionId;
    public final long timeoutMs;

    public SessionHeader(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
