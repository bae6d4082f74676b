/*
 * Single-method contract for posting a retry.
 */
package app.dispatch;

public interface Retryable {
    void postRetry();
}
