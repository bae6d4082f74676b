/*
 * One shared ThreadPool built with 5 at class load; volatile makes a replacement pool visible to
 * all threads.
 */
package app.ui;

import concurrent.ThreadPool;

public abstract class ExecutorHolder {
    public static volatile ThreadPool executor = new ThreadPool(5);
}
