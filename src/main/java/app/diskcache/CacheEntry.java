/*
 * Holds one disk cache entry's per-key state: one recorded length, one clean file and one
 * temporary dirty file for each of the cache's value slots, plus a readable flag and the editor
 * now writing it.
 */
package app.diskcache;

import app.dispatch.CacheEditor;

import java.io.File;

public final class CacheEntry {
    public boolean readable;
    public CacheEditor currentEditor;
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheEntry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        this.lengths = new long[diskCache.valueCount];
        this.cleanFiles = new File[diskCache.valueCount];
        this.dirtyFiles = new File[diskCache.valueCount];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // Builds names like key.0 and key.0.tmp in the cache directory. Cutting back to the saved
        // length removes the index and suffix, so each slot starts again from "key.".
        for (int i = 0; i < diskCache.valueCount; i++) {
            sb.append(i);
            this.cleanFiles[i] = new File(diskCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(diskCache.directory, sb.toString());
            sb.setLength(length);
        }
    }

    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        // Each length gets a leading space, so lengths {3, 10} give " 3 10" and an empty array
        // gives an empty string.
        for (long length : this.lengths) {
            sb.append(' ');
            sb.append(length);
        }
        return sb.toString();
    }
}
