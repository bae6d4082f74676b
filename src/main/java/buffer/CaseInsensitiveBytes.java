/*
 * Marks a byte view whose equality ignores letter case; the comparison itself is in BaseBytes.
 */
package buffer;

public class CaseInsensitiveBytes extends ArrayBytes {

    public CaseInsensitiveBytes(int start, byte[] bytes, int length, int access) {
        super(start, bytes, length, access);
    }
}
