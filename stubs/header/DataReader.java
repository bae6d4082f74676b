// Stand-in for Glide's image header Reader: big-endian reads from a stream.
package header;

import java.io.IOException;

public interface DataReader {
    short getUInt8() throws IOException;

    int getUInt16() throws IOException;

    int read(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
