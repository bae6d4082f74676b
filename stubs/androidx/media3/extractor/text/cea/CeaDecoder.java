// Stand-in for media3's CeaDecoder (a subtitle decoder): its free output buffers.
package androidx.media3.extractor.text.cea;

import java.util.ArrayDeque;

public class CeaDecoder {
    public final ArrayDeque<CeaOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}
