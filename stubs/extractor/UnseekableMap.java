// Stand-in for the player library's SeekMap.Unseekable: a stream with a duration and no seeking.
package extractor;

public class UnseekableMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
