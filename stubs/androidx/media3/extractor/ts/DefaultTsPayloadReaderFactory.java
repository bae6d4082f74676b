// Stand-in for media3's DefaultTsPayloadReaderFactory: its flags.
package androidx.media3.extractor.ts;

public final class DefaultTsPayloadReaderFactory {
    public final int flags;

    public DefaultTsPayloadReaderFactory(int flags) {
        this.flags = flags;
    }
}
