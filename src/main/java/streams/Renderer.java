/*
 * Holds track groups; checkPrepared throws IllegalStateException while trackGroups is still null.
 */
package streams;

import source.SpanHelper;

public final class Renderer {
    public SpanHelper trackGroups;

    public void checkPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException("Renderer is not prepared");
        }
    }
}
