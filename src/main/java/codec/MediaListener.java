/*
 * Contract for queueing codec input, plain or encrypted, and setting parameters, with start,
 * flush, wait-until-idle and shutdown controls.
 */
package codec;

import android.os.Bundle;

import decoder.CryptoData;

public interface MediaListener {
    void start();

    void shutdown();

    void flush();

    void waitUntilIdle();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);
}
