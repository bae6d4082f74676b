/*
 * IOException for a reply the server rejected; postWithFallback rethrows it without retrying.
 */
package app.auth;

import java.io.IOException;

public final class AuthException extends IOException {

    public AuthException(String str) {
        super(str);
    }
}
