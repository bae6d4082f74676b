// Stand-in for NotificationManagerCompat's side channel: tasks are queued, no listener service is bound.
package compat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class SideChannelManager implements Handler.Callback {
    public final Context context;
    public final Handler handler;
    public final List<NotifyTask> queue = new ArrayList<>();

    public SideChannelManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        queue.add((NotifyTask) message.obj);
        return true;
    }
}
