/*
 * ResultCallback that ignores success and shows each error message as a toast through Messages;
 * target and kind are only stored.
 */
package app.callback;

import app.util.Messages;

public final class ConfigCallback implements ResultCallback {

    public final int kind;
    public final Object target;

    public ConfigCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void success() {
    }

    @Override
    public void error(String message) {
        Messages.showToast(message);
    }
}
