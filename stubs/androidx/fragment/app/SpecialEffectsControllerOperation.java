// Stand-in for androidx.fragment's SpecialEffectsController.Operation: a cancellable operation.
package androidx.fragment.app;

public class SpecialEffectsControllerOperation {
    public boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
