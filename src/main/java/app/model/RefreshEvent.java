/*
 * Immutable event that carries a single integer type code, set at construction.
 */
package app.model;

public final class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
