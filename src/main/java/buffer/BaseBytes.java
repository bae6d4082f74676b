/*
 * Gives byte views value semantics: equality compares content byte by byte, ignoring case when
 * either side is a CaseInsensitiveBytes, and toString decodes the bytes as ISO-8859-1.
 */
package buffer;

import java.nio.charset.StandardCharsets;

public abstract class BaseBytes implements ByteView {

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteView)) {
            return false;
        }
        byte[] mine = asArray();
        byte[] theirs = ((ByteView) other).asArray();
        if (mine.length != theirs.length) {
            return false;
        }
        // Case is ignored if either operand is case-insensitive, so "Host" and "HOST" compare
        // equal in that case.
        boolean ignoreCase = this instanceof CaseInsensitiveBytes || other instanceof CaseInsensitiveBytes;
        for (int i = 0; i < mine.length; i++) {
            if (mine[i] != theirs[i] && !(ignoreCase && Character.toUpperCase((char) mine[i]) == Character.toUpperCase((char) theirs[i]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (byte b : asArray()) {
            // Hashes upper-cased bytes so that contents equal ignoring case get the same hash,
            // which keeps hashCode consistent with equals.
            hash = 31 * hash + Character.toUpperCase((char) b);
        }
        return hash;
    }

    @Override
    public String toString() {
        return new String(asArray(), StandardCharsets.ISO_8859_1);
    }
}
