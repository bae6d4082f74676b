package event;

public final class ActionEvent {

    public final int type;
    public final int value;
    public final int index;

    public ActionEvent(int type, int value, int index) {
        this.type = type;
        this.value = value;
        this.index = index;
    }

    public int getType() {
        return type;
    }
}
