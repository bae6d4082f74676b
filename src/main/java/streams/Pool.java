package streams;

public final class Pool {
    public final Object[] items;

    public Pool(int maxSize) {
        this.items = new Object[maxSize];
    }
}
