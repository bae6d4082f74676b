// Stand-in for media3's DecoderOutputBuffer: time and flags.
package androidx.media3.decoder;

public class DecoderOutputBuffer {
    public long timeUs;
    public int flags;

    public void clear() {
        timeUs = 0;
        flags = 0;
    }
}
