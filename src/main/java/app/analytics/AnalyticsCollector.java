// Plain stand-in for the player's analytics collector: it keeps each event it is sent; no
// analytics listener is attached.
package app.analytics;

import android.os.SystemClock;

import java.util.ArrayList;

public final class AnalyticsCollector {
    public final ArrayList<Object> events = new ArrayList<>();

    public EventTime createEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /**
     * Only the event is kept, in the order sent; time and eventId are not stored.
     */
    public void send(EventTime time, int eventId, Object event) {
        events.add(event);
    }
}
