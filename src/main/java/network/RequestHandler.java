/*
 * Declares the two outcomes of an HTTP request: an IOException on failure or an okhttp Response on
 * success.
 */
package network;

import java.io.IOException;

import okhttp3.Response;

public interface RequestHandler {
    void onError(IOException e);

    void onSuccess(Response response);
}
