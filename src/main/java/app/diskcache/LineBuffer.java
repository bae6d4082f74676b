/*
 * Growable byte buffer that LineReader fills for a line spanning several reads, then decodes with
 * the reader's charset once the line feed is found.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader lineReader, int i) {
        super(i);
        this.reader = lineReader;
    }

    @Override
    public final String toString() {
        int i = this.count;
        // Drop a trailing carriage return
        if (i > 0 && this.buf[i - 1] == 13) {
            i--;
        }
        // The name comes from an existing Charset, so an unsupported-encoding failure is treated
        // as impossible.
        try {
            return new String(this.buf, 0, i, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
