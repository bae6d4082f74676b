/*
 * Callback that receives a single string result.
 */
package app.auth;

public interface TextCallback {

    void onResult(String result);

}
