/*
 * Immutable record of three integers: type, code and position.
 */
package app.event;

public final class StateEvent {
    public final int type;
    public final int code;
    public final int position;

    public StateEvent(int type, int code, int position) {
        this.type = type;
        this.code = code;
        this.position = position;
    }
}
