/*
 * Declares two callbacks: one reports an install result code with a serializable extra, and the
 * other logs a compressed profile.
 */
package profile;

import java.io.Serializable;

public interface Callback {
    void reportInstallResult(int code, Serializable extra);

    void logCompressedProfile();
}
