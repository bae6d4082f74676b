/*
 * Finds an image's type from a stream or a byte buffer and reads its orientation using an
 * ArrayPool. Any of these calls may throw IOException.
 */
package load;

import arraypool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface HeaderParser {

    ImageType typeOf(InputStream stream) throws IOException;

    ImageType typeOf(ByteBuffer buffer) throws IOException;

    int orientationFromStream(InputStream stream, ArrayPool pool) throws IOException;

    int orientationFromBuffer(ByteBuffer buffer, ArrayPool pool) throws IOException;
}
