/*
 * Counts acquisitions, starting at one; each release lowers it by one.
 */
package app.dispatch;

public final class SessionHandle {
    public int acquired = 1;

    public void release(PlayerListenerSet listeners) {
        acquired--;
    }
}
