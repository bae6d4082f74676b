/*
 * Immutable record pairing an EventTime with a name and an integer kind.
 */
package app.analytics;

public final class NamedEvent {
    public final EventTime time;
    public final String name;
    public final int kind;

    public NamedEvent(EventTime time, String name, int kind) {
        this.time = time;
        this.name = name;
        this.kind = kind;
    }
}
