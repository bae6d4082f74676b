// Stand-in for media3's DecoderOutputBuffer.Owner: takes released buffers back.
package androidx.media3.decoder;

public interface DecoderOutputBufferOwner {

    void releaseOutputBuffer(DecoderOutputBuffer buffer);
}
