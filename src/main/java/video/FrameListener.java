/*
 * Receives a codec, a presentation time and a nanoTime through onFrameRendered.
 */
package video;

import codec.CodecAdapter;

public interface FrameListener {

    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
