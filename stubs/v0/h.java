// Stand-in for media3's DecoderOutputBuffer.Owner: takes released buffers back.
package v0;

public interface h {

    void c(i_2 buffer);
}
