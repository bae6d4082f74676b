// Stand-in for media3's VideoFrameReleaseHelper: the display's frame period.
package S0;

public final class z_2 {
    public long k = -9223372036854775807L;
    public long l = -9223372036854775807L;
}
