// Stand-in for androidx.fragment BackStackRecord: the ops of one transaction on its manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final FragmentManager p;
    public final ArrayList<V_2> ops = new ArrayList<>();
    public boolean o;
    public boolean g;

    public a_2(FragmentManager manager) {
        this.p = manager;
    }

    public void b(V_2 op) {
        ops.add(op);
    }

    public void f(int containerId, Fragment fragment, String tag, int cmd) {
        V_2 op = new V_2(cmd, fragment);
        op.c = tag;
        b(op);
    }
}
