/*
 * Declares an empty class with no fields or methods.
 */
package back;

public class Api33Callback {
}
