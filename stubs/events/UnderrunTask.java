// Stand-in for the player library's audio underrun event.
package events;

import sink.OutputSink;

public class UnderrunTask implements Runnable {
    public final OutputSink sink;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedMs;
    public final int kind;

    public UnderrunTask(OutputSink sink, int bufferSize, long bufferSizeMs, long elapsedMs, int kind) {
        this.sink = sink;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedMs = elapsedMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sink.listener != null) {
            sink.listener.onUnderrun(bufferSize, bufferSizeMs, elapsedMs);
        }
    }
}
