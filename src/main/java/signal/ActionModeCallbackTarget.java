/*
 * Receives a single onCancel notification.
 */
package signal;

public interface ActionModeCallbackTarget {
    void onCancel();
}
