// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter: time to seek target.
package U0;

public interface g_2 {

    long d(long timeUs);
}
