// Stand-in for Guava's ImmutableList: the empty list and array wrapping.
package s4;

public abstract class J_2 extends e0_2 {
    public static final H_2 j = new H_2(new Object[0], 0);

    // Wraps the first size items of the array without copying.
    public static J_2 h(int size, Object[] items) {
        return size == 0 ? j : new H_2(items, size);
    }
}
