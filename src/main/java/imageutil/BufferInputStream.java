/*
 * InputStream that reads from a ByteBuffer's current position and advances that position as it
 * reads.
 */
package imageutil;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class BufferInputStream extends InputStream {

    private final ByteBuffer buffer;

    public BufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        // Masking makes byte 0xFF read as 255, so -1 marks only the end of the data.
        return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // When 3 bytes remain and 10 are asked for, 3 are copied.
        int count = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }
}
