/*
 * Completion callback with one success path and one error path carrying a message.
 */
package app.callback;

public interface ResultCallback {
    void success();

    void error(String message);
}
