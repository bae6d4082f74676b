/*
 * Empty class with no fields or methods.
 */
package common;

public final class Track {
}
