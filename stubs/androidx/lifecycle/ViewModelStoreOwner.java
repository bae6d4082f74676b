// Stand-in for androidx.lifecycle.ViewModelStoreOwner: hands out the store its models live in.
package androidx.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
