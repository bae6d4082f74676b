package streams;

public final class Pool {
    public final Object[] items;

    public Pool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
    }
}
