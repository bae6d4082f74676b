/*
 * Gives any object an integer score that callers can use for ordering.
 */
package app.tv.support;

public interface Scorer {
    int score(Object obj);
}
