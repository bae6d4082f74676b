/*
 * Holds one shared per-thread slot in TEMP_VALUE; the private constructor prevents instances.
 */
package res;

public final class ResourceValues {
    public static final ThreadLocal TEMP_VALUE = new ThreadLocal();

    private ResourceValues() {
    }
}
