/*
 * Adapts the platform's frame-rendered callback to a FrameListener, forwarding each presentation
 * time and nano time together with the adapter rather than the raw MediaCodec.
 */
package codec;

import android.media.MediaCodec;

import video.FrameListener;

public class FrameCallback implements MediaCodec.OnFrameRenderedListener {

    private final CodecAdapter adapter;
    private final FrameListener listener;

    public FrameCallback(CodecAdapter adapter, FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
