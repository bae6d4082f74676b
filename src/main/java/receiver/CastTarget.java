/*
 * Declares an empty interface with no methods, implemented by LocalCastTarget.
 */
package receiver;

public interface CastTarget {
}
