/*
 * Holds an immutable record of two strings, two longs and a byte array. The array reference is
 * stored as passed, so its contents can still change.
 */
package metadata;

public final class EventEntry {
    public final String scheme;
    public final String value;
    public final long duration;
    public final long id;
    public final byte[] data;

    public EventEntry(String scheme, String value, long duration, long id, byte[] data) {
        this.scheme = scheme;
        this.value = value;
        this.duration = duration;
        this.id = id;
        this.data = data;
    }
}
