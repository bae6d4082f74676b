/*
 * Empty interface with no members that marks implementing types.
 */
package action;

public interface ActionModeCallbackTarget {
}
