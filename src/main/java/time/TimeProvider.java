/*
 * Five time queries, each taking a timeUs or position value, some also a duration, and each
 * returning a long.
 */
package time;

public interface TimeProvider {
    long getOffset(long timeUs);

    long getRemaining(long timeUs, long durationUs);

    long getDurationUs(long positionUs, long durationUs);

    long getAdjustedTime(long timeUs, long durationUs);

    long getTimeUnset(long timeUs, long durationUs);
}
