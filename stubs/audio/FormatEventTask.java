// Stand-in for the player library's audio track event: kind 0 initialized, 1 released.
package audio;

import sink.OutputSink;

public class FormatEventTask implements Runnable {
    public final OutputSink sink;
    public final TrackConfig config;
    public final int kind;

    public FormatEventTask(OutputSink sink, TrackConfig config, int kind) {
        this.sink = sink;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sink.listener != null) {
            sink.listener.onTrackConfig(config, kind);
        }
    }
}
