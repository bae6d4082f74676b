/*
 * Minimal contract for a byte sequence: its content as an array and its length.
 */
package buffer;

public interface ByteView {

    byte[] asArray();

    int length();
}
