// Stand-in for nextlib's FfmpegAudioRenderer (FFmpeg decoder audio renderer): its event dispatcher and sink flags.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import sink.OutputSink;

public class FfmpegAudioRenderer {
    public final OutputSink eventDispatcher = new OutputSink();
    public boolean bufferSkipped;
    public boolean endOfStream;
}
