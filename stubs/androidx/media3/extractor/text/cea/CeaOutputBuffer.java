// Stand-in for media3's CeaDecoder.CeaOutputBuffer: a subtitle decoder output buffer.
package androidx.media3.extractor.text.cea;

public class CeaOutputBuffer extends androidx.media3.decoder.DecoderOutputBuffer {
}
