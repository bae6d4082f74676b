// Stand-in for the player library's audio error event: kind 1 is an audio sink error.
package audio;

import sink.OutputSink;

public class ErrorEventTask implements Runnable {
    public final OutputSink sink;
    public final Exception exception;
    public final int kind;

    public ErrorEventTask(OutputSink sink, Exception exception, int kind) {
        this.sink = sink;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (sink.listener != null) {
            sink.listener.onError(exception, kind);
        }
    }
}
