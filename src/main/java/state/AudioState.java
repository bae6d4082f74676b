/*
 * An empty class with no state or behavior of its own.
 */
package state;

public class AudioState {
}
