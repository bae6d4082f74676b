package pools;

public final class ArrayPool {
    public final Object[] items;

    public ArrayPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
    }
}
