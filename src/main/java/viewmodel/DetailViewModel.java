package viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import app.ui.ExecutorHolder;

import com.tornerix.android.tv.App;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class DetailViewModel extends ViewModel {

    public final State result = new State();
    public final State error = new State();
    public Future<?> task;

    public void execute(State target, Callable<?> callable) {
        if (task != null) task.cancel(true);
        task = ExecutorHolder.executor.submit(() -> {
            try {
                target.post(callable.call());
            } catch (Throwable e) {
                error.post(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
            }
        });
    }

    @Override
    public void b() {
        if (task != null) task.cancel(true);
    }

    public static final class State {
        public Activity owner;
        public z_2 observer;

        public void d(Activity owner, z_2 observer) {
            this.owner = owner;
            this.observer = observer;
        }

        public void post(Object value) {
            App.post(() -> {
                if (observer != null && !owner.isDestroyed()) observer.t(value);
            });
        }
    }
}
