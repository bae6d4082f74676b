// Stand-in for androidx.fragment FragmentTransaction.Op: one command on one fragment.
package androidx.fragment.app;

public class V_2 {
    public final int a;
    public final Fragment b;
    public String c;

    public V_2(int cmd, Fragment fragment) {
        this.a = cmd;
        this.b = fragment;
    }
}
