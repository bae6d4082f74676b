// Stand-in for media3's SubtitleExtractor sample: time and encoded cues.
package q1;

public final class h {
    public final long timeUs;
    public final byte[] data;

    public h(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
