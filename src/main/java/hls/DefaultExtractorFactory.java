// Stand-in for media3's DefaultHlsExtractorFactory: makes a plain chunk extractor.
package hls;

import android.net.Uri;

import app.common.TrackFormat;
import extractor.ExtractorInput;
import util.TimestampAdjuster;

import java.util.List;
import java.util.Map;

/**
 * Makes chunk extractors that all carry the payload reader flags given at construction.
 */
public final class DefaultExtractorFactory {
    /**
     * Set once and passed to every extractor this factory makes.
     */
    public final int payloadReaderFlags;

    public DefaultExtractorFactory(int payloadReaderFlags, boolean exposeCea608) {
        this.payloadReaderFlags = payloadReaderFlags;
    }

    /**
     * Each call builds a new ChunkExtractor from the format, the timestamp adjuster and the stored
     * flags.
     */
    public ChunkExtractor createDefaultExtractor(Uri uri, TrackFormat format, List muxedFormats, TimestampAdjuster timestampAdjuster, Map headers, ExtractorInput input) {
        return new ChunkExtractor(format, timestampAdjuster, payloadReaderFlags);
    }
}
