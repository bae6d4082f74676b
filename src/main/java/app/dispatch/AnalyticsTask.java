/*
 * Immutable record of an EventTime, an optional Exception and an integer kind.
 */
package app.dispatch;

import app.analytics.EventTime;

public final class AnalyticsTask {
    public final EventTime time;
    public final Exception error;
    public final int kind;

    public AnalyticsTask(EventTime time, Exception error, int kind) {
        this.time = time;
        this.error = error;
        this.kind = kind;
    }
}
