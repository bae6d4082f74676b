/*
 * Empty class with no state or behavior of its own.
 */
package app.dispatch;

public final class CacheEditor {
}
