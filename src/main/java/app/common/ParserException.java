/*
 * IOException for parse failures, carrying a message and a cause. All three factories build the
 * same kind of exception; malformed takes its arguments in reverse order, cause first.
 */
package app.common;

import java.io.IOException;

public class ParserException extends IOException {

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }

    public static ParserException createMalformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }

    public static ParserException malformed(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
