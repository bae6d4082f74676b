/*
 * Interface whose one method returns an ExecutionContext.
 */
package coroutines;

public interface ResumeCallback {
    ExecutionContext getContext();
}
