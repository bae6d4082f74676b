/*
 * Immutable pair of a directory and a valueCount, both fixed at construction.
 */
package app.diskcache;

import java.io.File;

public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
