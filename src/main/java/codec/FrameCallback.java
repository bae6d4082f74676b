package codec;

import android.media.MediaCodec;

import video.FrameListener;

public class FrameCallback implements MediaCodec.OnFrameRenderedListener {

    private final CodecAdapter adapter;
    private final FrameListener listener;
    private final int kind;

    public FrameCallback(CodecAdapter adapter, FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
