/*
 * Empty class with no state or behavior of its own.
 */
package app.display;

public final class DanmakuConfig {
}
