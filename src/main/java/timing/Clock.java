/*
 * Reports a position and derives current and buffered positions from the values passed in.
 */
package timing;

public interface Clock {
    long getPositionUs();

    long getCurrentPosition(long position);

    long getBufferedPosition(long position, long duration);
}
