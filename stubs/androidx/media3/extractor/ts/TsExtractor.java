// Stand-in for media3's TsExtractor: keeps its mode, adjuster, reader factory and search size.
package androidx.media3.extractor.ts;

public final class TsExtractor implements androidx.media3.extractor.Extractor {
    public final int mode;
    public final util.TimestampAdjuster timestampAdjuster;
    public final DefaultTsPayloadReaderFactory payloadReaderFactory;
    public final int timestampSearchBytes;

    /**
     * Only stores its arguments; sets up no packet buffer or readers.
     */
    public TsExtractor(int mode, util.TimestampAdjuster timestampAdjuster, DefaultTsPayloadReaderFactory payloadReaderFactory, int timestampSearchBytes) {
        this.mode = mode;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
        this.timestampSearchBytes = timestampSearchBytes;
    }
}
