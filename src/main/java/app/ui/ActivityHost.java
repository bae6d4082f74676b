/*
 * Declares an empty interface with no methods for types to implement.
 */
package app.ui;

public interface ActivityHost {
}
