// Stand-in for media3's DecoderOutputBuffer: time and flags.
package v0;

public class i_2 {
    public long timeUs;
    public int flags;

    public void clear() {
        timeUs = 0;
        flags = 0;
    }
}
