/*
 * Holds one MediaCodec.CryptoInfo, created with the object and never replaced.
 */
package decoder;

import android.media.MediaCodec;

public class CryptoData {

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
