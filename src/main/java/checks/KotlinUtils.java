/*
 * Null guards that throw NullPointerException with a message built from the given text, so
 * checkParameter(null, "url") names url in the message. areEqual is a null-tolerant equality in
 * which two nulls are equal.
 */
package checks;

public final class KotlinUtils {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
