// Stand-in for androidx.fragment's SpecialEffectsController.Operation: a cancellable operation.
package androidx.fragment.app;

public class Z_2 {
    public boolean canceled;

    public void a() {
        canceled = true;
    }
}
