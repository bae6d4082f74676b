/*
 * Abstract mode whose single operation, finish, each subclass must implement.
 */
package actionmode;

public abstract class ActionMode {
    public abstract void finish();
}
