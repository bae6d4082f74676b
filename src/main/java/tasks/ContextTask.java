/*
 * A ResumeCallback that stores its completion, execution context, block and receiver, and returns
 * the stored context from getContext.
 */
package tasks;

import coroutines.ExecutionContext;
import coroutines.ResumeCallback;
import functions.BinaryFunction;

public final class ContextTask implements ResumeCallback {
    public final ResumeCallback completion;
    public final ExecutionContext context;
    public final BinaryFunction block;
    public final Object receiver;

    public ContextTask(ResumeCallback completion, ExecutionContext context, BinaryFunction block, Object receiver) {
        this.completion = completion;
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }
}
