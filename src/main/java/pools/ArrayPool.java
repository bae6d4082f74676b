package pools;

public final class ArrayPool {
    public final Object[] items;

    public ArrayPool(int maxSize) {
        this.items = new Object[maxSize];
    }
}
