/*
 * Holds a result in four public fields: allowed, reason, message and nextCheckSeconds, each at its
 * default until set.
 */
package play;

public final class PlayAuthResult {

    public boolean allowed;
    public String reason;
    public String message;
    public int nextCheckSeconds;
}
