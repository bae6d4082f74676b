/*
 * Declares a factory that makes chunk extractors from a URI, track format, muxed formats,
 * timestamp adjuster, headers, input and player id. It also has calls that return a factory and
 * one that maps a text format.
 */
package hls;

import android.net.Uri;

import analytics.PlayerId;
import app.common.TrackFormat;
import extractor.ExtractorInput;
import subtitle.ParserFactory;
import util.TimestampAdjuster;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtractorFactory {

    ExtractorFactory setParserFactory(ParserFactory factory);

    ExtractorFactory withDefaults();

    TrackFormat getOutputTextFormat(TrackFormat format);

    ChunkExtractor createExtractor(Uri uri, TrackFormat format, List muxedFormats, TimestampAdjuster timestampAdjuster, Map headers, ExtractorInput input, PlayerId playerId) throws IOException;
}
