/*
 * Callback pair through which auth tasks report either an error message or a result object.
 */
package app.auth;

public interface AuthCallback {

    void onError(String err);

    void onSuccess(Object data);
}
