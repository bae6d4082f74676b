/*
 * raise always throws an IllegalStateException that names the given value.
 */
package support;

public final class Failure {

    public static void raise(Object value) {
        throw new IllegalStateException("Unsupported item: " + value);
    }
}
