/*
 * Keeps integer flags as true entries in a SparseBooleanArray, so adding a flag twice changes
 * nothing.
 */
package flags;

import android.util.SparseBooleanArray;

public class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(int capacity) {
        this.flags = new SparseBooleanArray(capacity);
    }

    public void add(int flag) {
        flags.put(flag, true);
    }
}
