/*
 * Views the bytes from start for length bytes without copying. asArray returns the backing array
 * itself when the slice covers all of it, so writes to the result can reach the shared array;
 * otherwise it returns a copy.
 */
package buffer;

import java.util.Arrays;

public class ArrayBytes extends BaseBytes {

    private final byte[] bytes;
    private final int start;
    private final int end;
    private final int access;

    public ArrayBytes(int start, byte[] bytes, int length, int access) {
        this.bytes = bytes;
        this.start = start;
        this.end = start + length;
        this.access = access;
    }

    @Override
    public byte[] asArray() {
        return start == 0 && end == bytes.length ? bytes : Arrays.copyOfRange(bytes, start, end);
    }

    @Override
    public int length() {
        return end - start;
    }
}
