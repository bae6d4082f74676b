/*
 * Runs one app-wide action chosen by actionType, so a single Runnable class can be posted or
 * handed to dialogs. The actions post an ActionEvent, shut down or exit the process, show toasts,
 * run Monitor checks, or clear the app's data through a pm clear shell command.
 */
package app.auth;

import android.os.SystemClock;

import com.tornerix.android.tv.App;

import com.github.catvod.utils.CatUtils;

import com.tornerix.android.tv.R;
import org.greenrobot.eventbus.EventBus;
import event.ActionEvent;
import monitor.Monitor;
import service.AppController;
import app.util.Messages;

public final class ActionRunnable implements Runnable {

    public final int actionType;

    public ActionRunnable(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void run() {
        switch (this.actionType) {
            case 0:
                // Type 0 does nothing, which gives callers a no-op Runnable.
                return;
            case 1:
                EventBus.getDefault().post(new ActionEvent(4, 0, -1));
                return;
            case 2:
                AppController.instance.shutdown();
                return;
            case 3:
                System.exit(0);
                return;
            case 4:
                Messages.showToast(App.instance.message);
                return;
            case 5:
                Messages.showToast(App.instance.message);
                return;
            case 6:
                Messages.showToast(App.instance.message);
                return;
            case 7:
                Messages.showToastRes(R.string.error_cast);
                return;
            case 8:
                Monitor monitor = Monitor.getInstance();
                // compareAndSet lets only the first caller enter the loop, and later calls return
                // at once. The loop has no exit, so this branch holds its thread, calling check
                // and then sync once a second and ignoring their exceptions.
                if (!Monitor.running.compareAndSet(false, true)) {
                    return;
                }
                while (true) {
                    try {
                        monitor.check();
                        monitor.sync();
                    } catch (Exception ignored) {
                    }
                    SystemClock.sleep(1000L);
                }
            case 9:
                Monitor.getInstance().check();
                return;
            default:
                CatUtils.exec("pm clear " + App.instance.getPackageName());
                return;
        }
    }
}
