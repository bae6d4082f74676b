// Stand-in for media3's HLS media chunk extractor: nothing reads what it is made for, so it keeps none of it.
package hls;

import app.common.TrackFormat;
import util.TimestampAdjuster;

/**
 * Made by DefaultExtractorFactory with the factory's reader flags.
 */
public class ChunkExtractor {
    public ChunkExtractor(TrackFormat format, TimestampAdjuster timestampAdjuster, int flags) {
    }
}
