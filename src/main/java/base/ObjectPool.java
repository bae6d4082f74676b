/*
 * Declares a class constructed with a maximum size; it defines no methods.
 */
package base;

public final class ObjectPool {
    public ObjectPool(int maxSize) {
    }
}
