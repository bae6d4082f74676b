// Stand-in for Guava's CollectPreconditions: argument checks.
package collect;

public final class CollectPreconditions {

    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
