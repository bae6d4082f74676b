// Stand-in for media3's Player.Listener: every event is ignored unless overridden.
package androidx.media3.common;

public interface PlayerListener {

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onCues(androidx.media3.common.text.CueGroup cues) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
