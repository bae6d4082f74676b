/*
 * Runnable that passes an exception to an AuthCallback's onError as the string produced by c_2.N.
 * Callers pass types 0 to 3, but every branch makes the same call, so the type does not change the
 * outcome.
 */
package app.auth;

public final class AuthErrorTask implements Runnable {

    public final int taskType;
    public final AuthCallback callback;
    public final Exception exception;

    public AuthErrorTask(AuthCallback callback, Exception exception, int taskType) {
        this.taskType = taskType;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0:
                callback.onError(com.bumptech.glide.c_2.N(exception));
                break;

            case 1:
                callback.onError(com.bumptech.glide.c_2.N(exception));
                break;

            case 2:
                callback.onError(com.bumptech.glide.c_2.N(exception));
                break;

            default:
                callback.onError(com.bumptech.glide.c_2.N(exception));
        }
    }

}
