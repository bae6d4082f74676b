// Plain stand-in for the player's RTSP media source: it keeps the timeline values and counts the
// refreshes it would publish to the player.
package rtsp;

import app.holder.TypedHolder;
import app.stream.PlaybackRange;

public final class RtspTimeline {
    private final TypedHolder window = new TypedHolder(this, 14);
    /**
     * durationUs starts at the unset sentinel and placeholder at true.
     */
    public long durationUs = -9223372036854775807L;
    public boolean seekable;
    public boolean live;
    public boolean placeholder = true;
    public int refreshCount;

    public void refresh() {
        // Counts calls only; no other field changes.
        refreshCount++;
    }

    public void onTimingRefreshed(PlaybackRange range) {
        window.updateWindow(range);
    }

    public void onSeekingUnsupported() {
        window.resetState();
    }
}
