/*
 * Makes daemon threads named glide-active-resources, which drop to background priority before
 * running their task.
 */
package engine;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class EngineThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // This is set inside the new thread, because setThreadPriority affects the calling
            // thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
