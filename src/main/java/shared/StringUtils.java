/*
 * dropLast cuts count characters off the end of text, starting from start; a count that is too
 * large gives an empty result, for example ("hello", count 9) gives "".
 */
package shared;

public final class StringUtils {

    public static String dropLast(int count, int start, String text) {
        return text.substring(start, Math.max(start, text.length() - count));
    }
}
