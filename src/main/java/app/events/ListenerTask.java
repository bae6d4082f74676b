/*
 * Immutable pair of a value and an integer kind; PlayerListenerSet.send forwards only the value.
 */
package app.events;

public final class ListenerTask {
    public final Object value;
    public final int kind;

    public ListenerTask(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
