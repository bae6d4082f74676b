// Stand-in for the fragment manager's menu provider: hands a selected item to its manager.
package androidx.fragment.app;

public class F_2 {
    public Manager a;

    public interface Manager {
        boolean o();
    }
}
