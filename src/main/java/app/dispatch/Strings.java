/*
 * Static concatenation helpers that put the prefix first, e.g. append(5, "id=") gives "id=5".
 */
package app.dispatch;

public final class Strings {
    private Strings() {
    }

    public static String append(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String withClassName(Class<?> clazz, String prefix) {
        return prefix + clazz;
    }
}
