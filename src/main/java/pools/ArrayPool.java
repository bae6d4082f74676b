/*
 * Takes a maximum size but stores nothing and offers no methods.
 */
package pools;

public final class ArrayPool {
    public ArrayPool(int maxSize) {
    }
}
