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

    void A(int index, long renderTimeNs);

    int B();

    void C(FrameListener listener, Handler handler);

    void a();

    void b(int index, CryptoData info, long presentationTimeUs, int flags);

    void c(Bundle params);

    void f(int index, int size, long presentationTimeUs, int flags);

    void flush();

    int g(MediaCodec.BufferInfo info);

    void k(int index, boolean render);

    void l(int mode);

    MediaFormat q();

    ByteBuffer s(int index);

    void u(Surface surface);

    ByteBuffer y(int index);
}
