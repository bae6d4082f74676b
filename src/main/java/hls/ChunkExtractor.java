// Stand-in for media3's HLS media chunk extractor: it keeps what it was made for.
package hls;

import app.common.TrackFormat;
import util.TimestampAdjuster;

public class ChunkExtractor {
    public final TrackFormat format;
    public final TimestampAdjuster timestampAdjuster;
    public final int flags;

    public ChunkExtractor(TrackFormat format, TimestampAdjuster timestampAdjuster, int flags) {
        this.format = format;
        this.timestampAdjuster = timestampAdjuster;
        this.flags = flags;
    }
}
