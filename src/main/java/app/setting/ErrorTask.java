/*
 * Delivers a Throwable to a ResultCallback as error text when run, using the throwable's toString
 * when its message is null.
 */
package app.setting;

import app.callback.ResultCallback;

public final class ErrorTask implements Runnable {
    public final ResultCallback callback;
    public final Throwable error;
    public final int kind;

    public ErrorTask(ResultCallback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.error(error.getMessage() == null ? error.toString() : error.getMessage());
    }
}
