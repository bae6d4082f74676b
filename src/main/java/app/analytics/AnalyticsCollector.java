// Plain stand-in for the player's analytics collector: it keeps each event it is sent and the
// last time of each event id; no analytics listener is attached.
package app.analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.ArrayList;

public final class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
    public final ArrayList<Object> events = new ArrayList<>();

    public EventTime createEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void send(EventTime time, int eventId, Object event) {
        eventTimes.put(eventId, time);
        events.add(event);
    }
}
