/*
 * Input that reads bytes into an array or skips them, where either call may throw IOException.
 */
package extractor;

import java.io.IOException;

public interface ExtractorInput {

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void skipFully(int length) throws IOException;
}
