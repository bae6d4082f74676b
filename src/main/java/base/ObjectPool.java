package base;

public final class ObjectPool {
    public final Object[] items;

    public ObjectPool(int maxSize) {
        this.items = new Object[maxSize];
    }
}
