/*
 * Marker interface with no methods, implemented by EmptyExecutionContext.
 */
package coroutines;

public interface ExecutionContext {
}
