// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter: time to seek target.
package androidx.media3.extractor;

public interface SeekTimestampConverter {

    long timeUsToTargetTime(long timeUs);
}
