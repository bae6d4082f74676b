// Stand-in for Glide's Reader.EndOfFileException: the stream ended before a read.
package header;

import java.io.IOException;

public class EndOfInputException extends IOException {

    public EndOfInputException() {
        super("Unexpectedly reached end of a file");
    }
}
