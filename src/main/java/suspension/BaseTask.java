/*
 * An abstract ResumeCallback whose create throws UnsupportedOperationException unless a subclass
 * overrides it.
 */
package suspension;

import coroutines.ResumeCallback;

public abstract class BaseTask implements ResumeCallback {
    public ResumeCallback create(Object receiver, ResumeCallback completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
