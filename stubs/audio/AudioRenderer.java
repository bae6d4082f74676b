// Stand-in for the player library's MediaCodec audio renderer: the state its audio sink listener touches.
package audio;

import player.SessionRef;
import player.SessionSnapshot;

import sink.OutputSink;

public class AudioRenderer {
    public final Object lock = new Object();
    public final OutputSink eventDispatcher = new OutputSink();
    public boolean bufferSkipped;
    public boolean endOfStream;
    public SessionSnapshot sessionSnapshot;
    public SessionRef sessionRef;
}
