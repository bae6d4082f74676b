/*
 * Single shared, empty ExecutionContext; the private constructor keeps INSTANCE the only one.
 */
package coroutines;

public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }
}
