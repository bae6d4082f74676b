// Stand-in for the app's own HLS extractor of the segments that UriMatcher picks.
package custom;

import app.common.TrackFormat;
import hls.ChunkExtractor;
import util.TimestampAdjuster;

/**
 * Hands format, timestamp adjuster and flags to ChunkExtractor unchanged.
 */
public final class CustomExtractor extends ChunkExtractor {

    public CustomExtractor(TrackFormat format, TimestampAdjuster timestampAdjuster, int flags) {
        super(format, timestampAdjuster, flags);
    }
}
