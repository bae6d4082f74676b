/*
 * Runnable that sends an empty message with code kind to its handler each time it runs, so the
 * handler's thread does the work.
 */
package app.core;

import android.os.Handler;

public final class HandlerTask implements Runnable {
    public final Handler handler;
    public final int kind;

    public HandlerTask(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(kind);
    }
}
