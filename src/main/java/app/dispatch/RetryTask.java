/*
 * Holds one retry request tied to a GraphBuilder owner and a listener set; postRetry hands a
 * MainTask of kind 2 for it to the owner's playback handler through Util.postOrRun.
 */
package app.dispatch;

import android.os.Handler;

import app.task.MainTask;
import app.util.Util;

public final class RetryTask implements Retryable {
    public final GraphBuilder owner;
    public final PlayerListenerSet callback;
    public boolean cancelled;
    public SessionHandle task;

    public RetryTask(GraphBuilder owner, PlayerListenerSet callback2) {
        this.owner = owner;
        this.callback = callback2;
    }

    @Override
    public void postRetry() {
        Handler handler = this.owner.playbackHandler;
        Util.postOrRun(handler, new MainTask(this, 2));
    }
}
