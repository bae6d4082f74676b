/*
 * Parses an RTSP npt range such as npt=10.5-20 into start and stop times in milliseconds.
 */
package app.stream;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.ParserException;
import app.util.Checks;

public final class PlaybackRange {
    /**
     * Starts at zero and uses the same stop value that parse gives when the range has no stop
     * time.
     */
    public static final PlaybackRange DEFAULT = new PlaybackRange(0, -9223372036854775807L);
    /**
     * Must match the whole value: a start in seconds or now, a dash with at most one space on each
     * side, then an optional stop.
     */
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startTimeMs;
    public final long stopTimeMs;

    public PlaybackRange(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    public static PlaybackRange parse(String range) throws ParserException {
        Matcher matcher = NPT.matcher(range);
        Checks.checkArgument(matcher.matches());
        String start = matcher.group(1);
        // now maps to 0; otherwise the seconds are multiplied by 1000 and truncated, so 10.5 gives
        // 10500.
        long startTimeMs = start.equals("now") ? 0 : (long) (Float.parseFloat(start) * 1000);
        String stop = matcher.group(2);
        long stopTimeMs = -9223372036854775807L;
        if (stop != null) {
            try {
                stopTimeMs = (long) (Float.parseFloat(stop) * 1000);
            } catch (NumberFormatException e) {
                throw ParserException.createMalformed(stop, e);
            }
            // A stop before the start fails this check; equal values pass.
            Checks.checkArgument(stopTimeMs >= startTimeMs);
        }
        return new PlaybackRange(startTimeMs, stopTimeMs);
    }
}
