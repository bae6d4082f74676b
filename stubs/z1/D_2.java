// Stand-in for media3's TsExtractor: keeps its mode, adjuster, reader factory and search size.
package z1;

public final class D_2 implements U0.o_2 {
    public final int mode;
    public final util.TimestampAdjuster timestampAdjuster;
    public final A2.a_2 payloadReaderFactory;
    public final int timestampSearchBytes;

    public D_2(int mode, util.TimestampAdjuster timestampAdjuster, A2.a_2 payloadReaderFactory, int timestampSearchBytes) {
        this.mode = mode;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
        this.timestampSearchBytes = timestampSearchBytes;
    }
}
