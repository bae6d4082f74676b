/*
 * Keeps up to maxSize objects in a synchronized stack that hands back the most recently released
 * item first.
 */
package pool;

public class GuardedPool implements Pool {

    private final Object[] items;
    private int size;

    public GuardedPool(int maxSize) {
        items = new Object[maxSize];
    }

    @Override
    public synchronized Object acquire() {
        if (size == 0) {
            // An empty pool returns null rather than creating an item.
            return null;
        }
        Object item = items[--size];
        items[size] = null;
        return item;
    }

    @Override
    public synchronized boolean release(Object item) {
        // A linear scan by identity throws on a second release of the same object; a full pool
        // returns false and does not keep the item.
        for (int i = 0; i < size; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == items.length) {
            return false;
        }
        items[size++] = item;
        return true;
    }
}
