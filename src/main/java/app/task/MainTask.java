/*
 * Runs one of two actions chosen by kind. Kind 2 cancels a RetryTask once; every other kind
 * reloads a download activity's child tasks from the database and refreshes its adapter.
 */
package app.task;

import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.DownloadDetailActivity;

import java.util.List;

import app.dispatch.RetryTask;

public class MainTask implements Runnable {
    public final Object target;
    public final int kind;

    public MainTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                RetryTask retry = (RetryTask) target;
                // The cancelled flag makes repeat runs do nothing; it is set only after the task
                // is released and removed.
                if (retry.cancelled) {
                    return;
                }
                if (retry.task != null) {
                    retry.task.release(retry.callback);
                }
                retry.owner.references.remove(retry);
                retry.cancelled = true;
                return;
            }
            default: {
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                // The list is replaced wholesale, so rows that were removed also leave the
                // adapter.
                List list = AppDatabase.get().getDownloadTaskDao().getByParentId(activity.getTaskId());
                activity.tasks.clear();
                activity.tasks.addAll(list);
                activity.taskAdapter.notifyDataSetChanged();
            }
        }
    }
}
