/*
 * Tracks a size and a read-only flag. checkIsMutable throws UnsupportedOperationException once
 * readOnly is set, and the shared EMPTY instance is read-only from class load.
 */
package collections;

public final class CollectionBuilder {
    public static final CollectionBuilder EMPTY = new CollectionBuilder(0);

    static {
        EMPTY.readOnly = true;
    }

    public int size;
    public boolean readOnly;

    public CollectionBuilder(int initialCapacity) {
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
