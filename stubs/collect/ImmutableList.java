// Stand-in for Guava's ImmutableList: the empty list and array wrapping.
package collect;

public abstract class ImmutableList extends ImmutableCollection {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    // Wraps the first size items of the array without copying.
    public static ImmutableList asImmutableList(int size, Object[] items) {
        return size == 0 ? EMPTY : new RegularImmutableList(items, size);
    }
}
