/*
 * A ResumeCallback with no context of its own: getContext always returns
 * EmptyExecutionContext.INSTANCE. completion, block and receiver are stored as final fields for
 * callers to read.
 */
package tasks;

import coroutines.EmptyExecutionContext;
import coroutines.ExecutionContext;
import coroutines.ResumeCallback;
import functions.BinaryFunction;

public final class RestrictedTask implements ResumeCallback {
    public final ResumeCallback completion;
    public final BinaryFunction block;
    public final Object receiver;

    public RestrictedTask(ResumeCallback completion, BinaryFunction block, Object receiver) {
        this.completion = completion;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
