/*
 * Combines a PlayerEngine and a SeekIndex into one SeekIndex. The duration is read from the
 * engine's durationUs on every call, and seekability comes from the wrapped index.
 */
package app.holder2;

import app.seek.SeekIndex;

public final class OffsetTimeline implements SeekIndex {
    public final PlayerEngine engine;
    public final SeekIndex index;

    public OffsetTimeline(PlayerEngine engine, SeekIndex index) {
        this.engine = engine;
        this.index = index;
    }

    @Override
    public long getDurationUs() {
        return engine.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return index.isSeekable();
    }
}
