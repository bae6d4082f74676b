/*
 * Contract for reporting a duration in microseconds and whether seeking is possible.
 */
package app.seek;

public interface SeekIndex {
    long getDurationUs();

    boolean isSeekable();
}
