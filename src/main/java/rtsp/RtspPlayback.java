/*
 * Holds two mutable fields: a canceled flag and an untyped error handler.
 */
package rtsp;

public final class RtspPlayback {
    public boolean canceled;
    public Object errorHandler;
}
