/*
 * Its constructor takes delayMs; the class declares no fields or methods.
 */
package timing;

public class DelayTimer {
    public DelayTimer(long delayMs) {
    }
}
