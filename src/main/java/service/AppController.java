/*
 * An Android service that keeps its live instance in a static field so other code can reach it and
 * call shutdown, which leaves the foreground and stops the service.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppController extends Service {

    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void shutdown() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Compared first so that destroying an older instance does not clear a newer one.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
