/*
 * Declares an empty interface with no methods.
 */
package back;

public interface BackHandler {
}
