// Stand-in for androidx.fragment FragmentTransaction.Op: one command on one fragment.
package androidx.fragment.app;

public class FragmentTransactionOp {
    public final int cmd;
    public final Fragment fragment;
    public String tag;

    public FragmentTransactionOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
