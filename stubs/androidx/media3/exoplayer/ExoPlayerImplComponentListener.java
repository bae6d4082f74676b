// Stand-in for media3's ExoPlayerImpl.ComponentListener: reaches its player's media metadata.
package androidx.media3.exoplayer;

public final class ExoPlayerImplComponentListener {
    public final Player player = new Player();

    public static final class Player {
        public androidx.media3.common.MediaMetadata mediaMetadata = new androidx.media3.common.MediaMetadata();
    }
}
