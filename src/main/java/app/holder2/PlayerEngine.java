// Plain stand-in for the player's progressive media period: it keeps the source's seek index and
// duration and tells its listener; it loads no media.
package app.holder2;

import app.meta.StreamHeaders;
import app.seek.SeekIndex;

public final class PlayerEngine {
    public final Listener listener;
    public StreamHeaders headers;
    public SeekIndex seekIndex;
    /**
     * Starts at Long.MIN_VALUE + 1, the same value the stream parsers use for a time that was
     * never given.
     */
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean unbounded;
    public boolean prepared;
    public int dataType = 1;

    public PlayerEngine(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only marks the engine prepared; the listener is not called here.
     */
    public void finishPrepare() {
        prepared = true;
    }

    public interface Listener {
        void onSourceInfo(long durationUs, boolean seekable, boolean live);
    }
}
