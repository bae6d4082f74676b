/*
 * Keeps the dialog, status text, progress bar, progress text and action button as untyped fields,
 * plus a kind number. load reads none of them and signals the callback by posting a CallbackTask
 * through App.
 */
package app.view;

import app.callback.ResultCallback;
import app.setting.CallbackTask;

import com.tornerix.android.tv.App;

public final class ChannelView {
    public final int kind;
    public final Object dialog;
    public final Object statusText;
    public final Object progressBar;
    public final Object progressText;
    public final Object actionButton;

    public ChannelView(Object dialog, Object statusText, Object progressBar, Object progressText, Object actionButton, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.actionButton = actionButton;
    }

    public void load(ResultCallback callback) {
        // Nothing in this holder needs loading, so the load completes at once.
        App.post(new CallbackTask(callback, 1));
    }
}
