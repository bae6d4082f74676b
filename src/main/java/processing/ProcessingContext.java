/*
 * Holds two untyped mutable fields, session and state, both null until set.
 */
package processing;

public class ProcessingContext {
    public Object session;
    public Object state;
}
