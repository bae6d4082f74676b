/*
 * Sets the position to 0, leaves the limit as it is, and returns the same buffer.
 */
package imageutil;

import java.nio.ByteBuffer;

public final class BufferUtils {

    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
