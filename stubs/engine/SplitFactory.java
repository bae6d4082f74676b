// Stand-in for Glide's DecodeJob: holds the disk cache provider and pool a decode job runs with.
package engine;

import source.HttpSource;

public class SplitFactory {
    public final HttpSource source;
    public final Object pool;

    public SplitFactory(HttpSource source, Object pool) {
        this.source = source;
        this.pool = pool;
    }
}
