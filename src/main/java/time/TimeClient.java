// Stand-in for media3's SntpClient state: whether the time offset is known.
package time;

public final class TimeClient {
    /**
     * Static lock and flag, shared by every caller in the process.
     */
    public static final Object lock = new Object();
    public static boolean initialized;
}
