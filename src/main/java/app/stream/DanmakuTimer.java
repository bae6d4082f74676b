/*
 * Declares an empty final class with no fields or methods.
 */
package app.stream;

public final class DanmakuTimer {
}
