/*
 * Empty class with no state or behavior of its own.
 */
package app.holder;

public final class PeriodHolder {
}
