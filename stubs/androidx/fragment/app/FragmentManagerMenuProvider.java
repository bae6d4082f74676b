// Stand-in for the fragment manager's menu provider (FragmentManager's MenuProvider): hands a selected item to its manager.
package androidx.fragment.app;

public class FragmentManagerMenuProvider {
    public Manager manager;

    public interface Manager {
        boolean dispatchOptionsItemSelected();
    }
}
