/*
 * Abstract base for media chunks that carry an index. It passes type 1 and the time span to
 * BaseMediaChunk and leaves the completion status to subclasses.
 */
package media.chunk;

import common.TrackFormat;

import data.ByteSource;
import data.RequestSpec;

public abstract class SegmentMediaChunk extends BaseMediaChunk {

    public final long lastSampleIndex;

    public SegmentMediaChunk(ByteSource dataSource, RequestSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        // getClass() makes a null trackFormat fail here with a NullPointerException.
        trackFormat.getClass();
        this.lastSampleIndex = chunkIndex;
    }

    public long getEndPositionUs() {
        long index = this.lastSampleIndex;
        // An index of -1 stays -1; any other index gives the next one, so 7 returns 8.
        return index != -1 ? 1 + index : -1L;
    }

    public abstract boolean isLoadCompleted();
}
