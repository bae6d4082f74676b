/*
 * Reads LF-terminated text lines from a file stream through an 8192-byte buffer, decoding them
 * with the cache charset. readLine returns each line without its LF or a CR just before it, and
 * collects a line that crosses the buffer end into a LineBuffer across refills. readLine and close
 * both lock on the input stream. close nulls the buffer, which later readLine calls detect. End of
 * stream before a line feed raises EOFException and discards any partial line.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buf;
    public final Charset charset;
    public final InputStream inputStream;
    /**
     * pos is the next unread byte in buf and limit is one past the last valid byte, so pos >=
     * limit means nothing is left to read.
     */
    public int limit;
    public int pos;

    public LineReader(FileInputStream fileInputStream) {
        Charset charset = CacheUtil.CHARSET;
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = fileInputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized (this.inputStream) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refills only when no unread bytes remain. A stream already at its end raises
            // EOFException rather than returning null.
            if (this.pos >= this.limit) {
                int length = buffer.length;
                int read = this.inputStream.read(buffer, 0, length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
            }
            int index = this.pos;
            while (true) {
                int end = this.limit;
                if (index == end) {
                    // No line feed in the buffered data: collect chunks until one appears
                    LineBuffer lineBuffer = new LineBuffer(this, (end - this.pos) + 80);
                    while (true) {
                        byte[] chunk = this.buf;
                        int start = this.pos;
                        lineBuffer.write(chunk, start, this.limit - start);
                        // Marks the buffer empty before reading, so if the read throws, the next
                        // call refills instead of reusing bytes already copied into the line
                        // buffer.
                        this.limit = -1;
                        byte[] next = this.buf;
                        int nextLength = next.length;
                        int nextRead = this.inputStream.read(next, 0, nextLength);
                        if (nextRead == -1) {
                            throw new EOFException();
                        }
                        this.pos = 0;
                        this.limit = nextRead;
                        int scan = this.pos;
                        while (true) {
                            if (scan == this.limit) {
                                break;
                            } else if (this.buf[scan] == 10) {
                                // A line feed at the very start of the new chunk adds nothing
                                // here. A CR left at the end of the previous chunk is stripped
                                // later by LineBuffer.toString.
                                if (scan != this.pos) {
                                    lineBuffer.write(this.buf, this.pos, scan - this.pos);
                                }
                                this.pos = scan + 1;
                                return lineBuffer.toString();
                            } else {
                                scan++;
                            }
                        }
                    }
                } else if (buffer[index] == 10) {
                    // Drops a CR right before the LF. For buffered "ab\r\n", index is 3, lineEnd
                    // becomes 2 and the line is "ab". An empty line (LF at pos) skips the check.
                    int start = this.pos;
                    int lineEnd = index;
                    if (index != start) {
                        lineEnd = index - 1;
                        if (buffer[lineEnd] != 13) {
                            lineEnd = index;
                        }
                    }
                    String str = new String(buffer, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return str;
                } else {
                    index++;
                }
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            // The null check turns a second close into a no-op instead of closing the stream
            // again.
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }
}
