// Stand-in for the player library's LongArray: a growable list of longs, optionally without repeats.
package list;

import java.util.Arrays;

public class LongList {
    public final boolean unique;
    public long[] values;
    public int size;

    public LongList(int capacity, boolean unique) {
        this.values = new long[capacity];
        this.unique = unique;
    }

    public void add(long value) {
        if (unique) {
            for (int i = 0; i < size; i++) {
                if (values[i] == value) {
                    return;
                }
            }
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }
}
