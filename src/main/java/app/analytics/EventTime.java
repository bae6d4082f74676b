/*
 * Immutable timestamp; createEventTime fills it from SystemClock.elapsedRealtime.
 */
package app.analytics;

public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
