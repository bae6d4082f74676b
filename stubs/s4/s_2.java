// Stand-in for Guava's CollectPreconditions: argument checks.
package s4;

public final class s_2 {

    public static void g(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
