// Stand-in for the player library's LongArray: a growable list of longs.
package list;

import java.util.Arrays;

public class LongList {
    public long[] values;
    public int size;

    public LongList(int capacity, boolean flag) {
        this.values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }
}
