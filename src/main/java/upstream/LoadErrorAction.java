/*
 * Two fixed instances, RETRY and DONT_RETRY, compared by identity; the private constructor stops
 * any others from being made.
 */
package upstream;

public final class LoadErrorAction {
    public static final LoadErrorAction RETRY = new LoadErrorAction();
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();

    private LoadErrorAction() {
    }
}
