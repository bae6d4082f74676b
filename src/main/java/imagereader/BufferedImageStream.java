/*
 * Buffered stream whose buffer is taken from an ArrayPool and handed back to it on release.
 */
package imagereader;

import arraypool.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class BufferedImageStream extends BufferedInputStream {

    private final ArrayPool pool;

    public BufferedImageStream(InputStream in, ArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        // This replaces the 1-byte buffer from super with a pooled 65,536-byte array.
        buf = (byte[]) pool.get(65536, byte[].class);
    }

    public synchronized void release() {
        // Calling release a second time does nothing, because buf is already null.
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
