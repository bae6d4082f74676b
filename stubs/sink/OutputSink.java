// Stand-in for the player library's audio event dispatcher: its handler and the one listener events go to.
package sink;

import android.os.Handler;

import audio.TrackConfig;

public class OutputSink {
    public Handler handler;
    public Listener listener;

    public interface Listener {
        void onTrackConfig(TrackConfig config, int kind);

        void onPositionAdvancing(long positionMs);

        void onError(Exception exception, int kind);

        void onMuted(boolean muted, int kind);

        void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs);
    }
}
