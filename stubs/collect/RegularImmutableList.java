// Stand-in for Guava's RegularImmutableList: a read-only array view.
package collect;

public final class RegularImmutableList extends ImmutableList {
    private final Object[] items;
    private final int size;

    RegularImmutableList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
