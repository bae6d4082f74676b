/*
 * Checks that the shared ExecutorHolder.executor can run five tasks at once and that it runs them
 * on daemon threads.
 */
package app.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ExecutorHolderTest {

    @Test
    public void fiveDaemonThreadsRunAtOnce() throws Exception {
        CountDownLatch started = new CountDownLatch(5);
        CountDownLatch release = new CountDownLatch(1);
        List<Future<Boolean>> results = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            results.add(ExecutorHolder.executor.submit(() -> {
                started.countDown();
                // Each task blocks here until all five have started, so a pool with fewer than
                // five threads would leave the started latch short and the five-second wait would
                // fail.
                release.await();
                return Thread.currentThread().isDaemon();
            }));
        }
        assertTrue(started.await(5, TimeUnit.SECONDS));
        release.countDown();
        for (Future<Boolean> result : results) {
            assertTrue(result.get(5, TimeUnit.SECONDS));
        }
    }
}
