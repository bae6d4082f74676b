/*
 * Declares one method that resets an item passed as a plain Object.
 */
package reset;

public interface Resetter {

    void reset(Object item);
}
