// Stand-in for media3's ExoPlayerImpl listener: reaches its player's media metadata.
package w0;

public final class y_2 {
    public final Player i = new Player();

    public static final class Player {
        public l0.H_2 N = new l0.H_2();
    }
}
