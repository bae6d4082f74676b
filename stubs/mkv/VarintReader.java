// Stand-in for the player library's EBML VarintReader: reads one variable-length integer.
package mkv;

import app.common.ParserException;

import extractor.ExtractorInput;

import java.io.IOException;

public class VarintReader {
    private final byte[] scratch = new byte[8];
    public int lastLength;

    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1L;
        }
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((scratch[0] & 0x80 >> i) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0) {
            // Throws ParserException here, whereas the library's VarintReader throws
            // IllegalStateException when no length mask bit is set.
            throw ParserException.malformed(null, "No valid varint length mask found");
        }
        lastLength = length;
        if (length > maximumAllowedLength) {
            return -2L;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1, false);
        }
        long value = scratch[0] & 0xFFL;
        if (removeLengthMask) {
            value &= ~(0x80 >> length - 1);
        }
        for (int i = 1; i < length; i++) {
            value = value << 8 | scratch[i] & 0xFFL;
        }
        return value;
    }
}
