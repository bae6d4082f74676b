// Stand-in for Guava's RegularImmutableList: a read-only array view.
package s4;

public final class H_2 extends J_2 {
    private final Object[] items;
    private final int size;

    H_2(Object[] items, int size) {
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
