/*
 * Empty class that has no fields or methods of its own.
 */
package items;

public class Item {
}
