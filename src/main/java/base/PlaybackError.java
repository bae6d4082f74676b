/*
 * An IOException subtype that carries a message and, optionally, a cause, so it passes through
 * IOException handlers.
 */
package base;

import java.io.IOException;

public class PlaybackError extends IOException {
    public PlaybackError(String message) {
        super(message);
    }

    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
