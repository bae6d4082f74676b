/*
 * Read-only list backed by an array snapshot, serving as both RtpInfoList and TrackList. copyOf
 * returns an existing HeaderList unchanged and otherwise copies the collection through toArray, so
 * later changes to the source don't show through.
 */
package app.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

import lists.TrackList;

public final class HeaderList extends AbstractList<Object> implements RtpInfoList, TrackList {
    /**
     * Shared empty instance; empty always returns this same object.
     */
    private static final HeaderList EMPTY = new HeaderList(new Object[0]);
    private final Object[] items;

    private HeaderList(Object[] items) {
        this.items = items;
    }

    public static HeaderList empty() {
        return EMPTY;
    }

    /**
     * Passing a HeaderList costs nothing; any other collection is copied once. A null collection
     * throws.
     */
    public static HeaderList copyOf(Collection collection) {
        return collection instanceof HeaderList ? (HeaderList) collection : new HeaderList(collection.toArray());
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Iterator<Object> iterate() {
        return iterator();
    }
}
