/*
 * Holds the process-wide application object and its shared helpers: a main-thread Handler for
 * posted or delayed work, a cached thread pool for background work, one Gson instance, and the
 * activity most recently created or resumed. onCreate publishes the instance and registers itself
 * for activity callbacks, so instance and activity stay null until the framework has run it.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Read by static callers such as AppDatabase.get, so it must not be used before onCreate.
     */
    public static App instance;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Threads are created as needed and idle ones reused, with no upper bound on concurrent tasks.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Gson gson = new Gson();
    public Activity activity;
    public String message;

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Removes only pending posts of this same Runnable object; work already running or given to
     * execute is untouched.
     */
    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // an older activity leaves the current one in place.
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
