// Stand-in for the player library's position-advancing audio event.
package audio;

import sink.OutputSink;

public class PositionEventTask implements Runnable {
    public final OutputSink sink;
    public final long positionMs;

    public PositionEventTask(OutputSink sink, long positionMs) {
        this.sink = sink;
        this.positionMs = positionMs;
    }

    @Override
    public void run() {
        if (sink.listener != null) {
            sink.listener.onPositionAdvancing(positionMs);
        }
    }
}
