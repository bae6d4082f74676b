/*
 * Listener registry whose send passes each event code and the task's value to every registered
 * listener.
 */
package app.dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

import app.events.ListenerTask;

public final class PlayerListenerSet {
    /**
     * Copy-on-write, so listeners may be added or removed during send; each send walks the
     * snapshot taken when it started.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void send(int event, ListenerTask task) {
        for (Listener listener : listeners) {
            listener.onEvent(event, task.value);
        }
    }

    public interface Listener {
        void onEvent(int event, Object value);
    }
}
