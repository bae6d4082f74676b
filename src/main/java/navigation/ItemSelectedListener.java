/*
 * Declares an empty interface with no methods; it is the type of NavigationBar's selectedListener
 * field.
 */
package navigation;

public interface ItemSelectedListener {
}
