// Stand-in for NotificationManagerCompat's side channel: tasks are queued, no listener service is bound.
package compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class SideChannelManager implements Handler.Callback {
    public final Handler handler;
    public final List<NotifyTask> queue = new ArrayList<>();

    public SideChannelManager(Context context) {
        // The handler runs on the main looper, so handleMessage and the queue additions happen on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            // Returning false lets the Handler fall back to its own handleMessage for other
            // message codes.
            return false;
        }
        // obj must be a NotifyTask or this cast throws; tasks stay in arrival order.
        queue.add((NotifyTask) message.obj);
        return true;
    }
}
