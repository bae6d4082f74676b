/*
 * Its constructor takes a maxSize; the class declares no fields.
 */
package streams;

public final class Pool {
    public Pool(int maxSize) {
    }
}
