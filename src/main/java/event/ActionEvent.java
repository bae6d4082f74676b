/*
 * Immutable event whose only kept state is an integer type.
 */
package event;

public final class ActionEvent {

    public final int type;

    public ActionEvent(int type, int value, int index) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
