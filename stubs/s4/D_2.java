// Stand-in for Guava's ImmutableCollection.Builder: capacity growth.
package s4;

public final class D_2 {

    // Grows by half plus one, or to the next power of two that fits minCapacity.
    public static int f(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
