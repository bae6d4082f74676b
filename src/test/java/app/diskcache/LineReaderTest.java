package app.diskcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LineReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsLfAndCrlfLinesAcrossRefillsThenFailsAtEofAndAfterClose() throws IOException {
        StringBuilder big = new StringBuilder();
        // Longer than the reader's 8192-byte buffer, so its lines need refills.
        for (int i = 0; i < 9000; i++) big.append((char) ('a' + i % 26));
        File file = folder.newFile();
        Files.write(file.toPath(), ("ab\ncd\r\n\r\n\n" + big + "\r\nlast\n" + big + big + "\ntail").getBytes(StandardCharsets.US_ASCII));
        LineReader reader = new LineReader(new FileInputStream(file));
        assertEquals("ab", reader.readLine());
        assertEquals("cd", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals(big.toString(), reader.readLine());
        assertEquals("last", reader.readLine());
        assertEquals(big.toString() + big, reader.readLine());
        try {
            reader.readLine();
            fail("a line without its LF at the end of the stream");
        } catch (EOFException expected) {
        }
        reader.close();
        reader.close();
        try {
            reader.readLine();
            fail("read after close");
        } catch (IOException expected) {
            assertEquals("LineReader is closed", expected.getMessage());
        }
    }
}
