package pool;

/**
 * Declares acquire and release for pooled objects; release returns a boolean result.
 */
public interface Pool {

    Object acquire();

    boolean release(Object item);
}
