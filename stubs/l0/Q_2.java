// Stand-in for media3's Player.Listener: every event is ignored unless overridden.
package l0;

public interface Q_2 {

    default void D(H_2 mediaMetadata) {
    }

    default void L(d0_2 tracks) {
    }

    default void t(n0.c_2 cues) {
    }

    default void n(J_2 playbackParameters) {
    }

    default void x(i0_2 videoSize) {
    }
}
