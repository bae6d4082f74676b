// Stand-in for androidx.lifecycle.ViewModel: the base of screen-scoped models kept in a ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {

    public void onCleared() {
    }
}
