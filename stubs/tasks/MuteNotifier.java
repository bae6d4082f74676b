// Stand-in for the player library's audio mute event.
package tasks;

import sink.OutputSink;

public class MuteNotifier implements Runnable {
    public final OutputSink sink;
    public final boolean muted;
    public final int kind;

    public MuteNotifier(OutputSink sink, boolean muted, int kind) {
        this.sink = sink;
        this.muted = muted;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sink.listener != null) {
            sink.listener.onMuted(muted, kind);
        }
    }
}
