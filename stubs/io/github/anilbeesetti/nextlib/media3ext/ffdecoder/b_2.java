// Stand-in for nextlib's FFmpeg decoder audio renderer: its event dispatcher and sink flags.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import sink.OutputSink;

public class b_2 {
    public final OutputSink z = new OutputSink();
    public boolean Q;
    public boolean W;
}
