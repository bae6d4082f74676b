/*
 * Fixed-size executor of daemon threads named "pool": the unbounded queue makes extra tasks wait
 * instead of adding threads or being rejected, and daemon threads don't keep the JVM alive.
 */
package concurrent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool extends ThreadPoolExecutor {

    public ThreadPool(int size) {
        super(size, size, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "pool");
            thread.setDaemon(true);
            return thread;
        });
    }
}
