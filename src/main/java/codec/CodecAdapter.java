/*
 * Abstracts a MediaCodec-style decoder. Callers dequeue an input index, fill that buffer and queue
 * it, either plain or with crypto data, then dequeue output indices and release each output
 * buffer, either by a render flag or at a nanosecond timestamp. Surface, scaling mode, parameters,
 * flush and release are also routed through it.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import decoder.CryptoData;

import java.nio.ByteBuffer;

import video.FrameListener;

public interface CodecAdapter {

    void releaseOutputBuffer(int index, long renderTimeNs);

    int dequeueInputBufferIndex();

    void setOnFrameRenderedListener(FrameListener listener, Handler handler);

    void release();

    void queueSecureInputBuffer(int index, CryptoData info, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void flush();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    void releaseOutputBuffer(int index, boolean render);

    void setVideoScalingMode(int mode);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    void setOutputSurface(Surface surface);

    ByteBuffer getOutputBuffer(int index);
}
