/*
 * Shows or clears one ongoing download notification whose text counts the calls in
 * DownloadManager. refresh() reads that count only when called, so it must be called again after
 * the count changes.
 */
package notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.tornerix.android.tv.App;

import download.DownloadManager;

public final class TaskNotifier {

    private static final TaskNotifier instance = new TaskNotifier();
    /**
     * The fixed id lets each refresh replace or cancel the same notification rather than add
     * another one.
     */
    private static final int ID = 9528;
    private static final String CHANNEL = "download";

    public static TaskNotifier getInstance() {
        return instance;
    }

    public void refresh() {
        NotificationManager manager = (NotificationManager) App.instance.getSystemService(App.NOTIFICATION_SERVICE);
        int running = DownloadManager.INSTANCE.calls.size();
        // With no running calls the notification is removed and no channel is created.
        if (running == 0) {
            manager.cancel(ID);
            return;
        }
        Notification.Builder builder;
        // API 26 and later need a channel; creating the same channel again only updates it, so
        // doing this on every refresh is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(App.instance, CHANNEL);
        } else {
            builder = new Notification.Builder(App.instance);
        }
        // setOngoing keeps the user from swiping the notification away; with three calls the text
        // shows the count 3.
        manager.notify(ID, builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("正在下载")
                .setContentText(running + " 个任务").setOngoing(true).build());
    }
}
