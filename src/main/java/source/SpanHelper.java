/*
 * A fixed array of Track groups read by index; length is taken once, from the varargs array.
 */
package source;

import common.Track;

public final class SpanHelper {
    public final int length;
    private final Track[] groups;

    public SpanHelper(Track... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public Track get(int index) {
        return groups[index];
    }
}
