/*
 * A ViewModel that runs one Callable at a time on ExecutorHolder.executor and passes its outcome
 * through App.post to State objects. A value goes to the chosen target, and any Throwable becomes
 * a message in error. Starting a new task or clearing the model cancels the task in flight.
 */
package viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;

import app.ui.ExecutorHolder;

import com.tornerix.android.tv.App;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class DetailViewModel extends ViewModel {

    public final State result = new State();
    public final State error = new State();
    public Future<?> task;

    public void execute(State target, Callable<?> callable) {
        // Cancelling with interrupt does not stop a callable that ignores interrupts, so an older
        // task can still post after a newer one has started.
        if (task != null) task.cancel(true);
        task = ExecutorHolder.executor.submit(() -> {
            try {
                target.post(callable.call());
            } catch (Throwable e) {
                // Falls back to toString when the message is null or empty, so the text is never
                // blank; for example, a bare NullPointerException posts
                // "java.lang.NullPointerException".
                error.post(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
            }
        });
    }

    @Override
    public void onCleared() {
        if (task != null) task.cancel(true);
    }

    public static final class State {
        public Activity owner;
        public Observer observer;

        public void observe(Activity owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        public void post(Object value) {
            App.post(() -> {
                // Checked when the posted runnable runs, not when post is called, so a value that
                // arrives before observe or after the owner is destroyed is dropped.
                if (observer != null && !owner.isDestroyed()) observer.onChanged(value);
            });
        }
    }
}
