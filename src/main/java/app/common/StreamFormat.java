/*
 * Empty class with no state or behavior of its own.
 */
package app.common;

public final class StreamFormat {
}
