/*
 * Immutable name/value pair with an int type that decides how it renders as text.
 */
package app.holder;

public final class KeyValueEntry {
    public final int type;
    public final String value;
    public final String name;

    public KeyValueEntry(String name, String value, int type) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        // Type 0 prints "name, value"; every other type uses Object's default text.
        switch (type) {
            case 0:
                return name + ", " + value;
            default:
                return super.toString();
        }
    }
}
