/*
 * Asks each parser in turn for the image type of a buffer and returns the first answer that is not
 * UNKNOWN; a null buffer, or no parser that recognizes the data, gives UNKNOWN.
 */
package util;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import imageutil.BufferUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import load.HeaderParser;

public final class HeaderParsers {

    public static ImageType typeOf(List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            try {
                ImageType type = ((HeaderParser) parser).typeOf(buffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Passes the buffer to BufferUtils.rewind after every attempt, including one that
                // throws, before the next parser or the caller reads it.
                BufferUtils.rewind(buffer);
            }
        }
        return ImageType.UNKNOWN;
    }
}
