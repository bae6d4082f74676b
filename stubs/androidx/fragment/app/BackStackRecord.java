// Stand-in for androidx.fragment BackStackRecord: the ops of one transaction on its manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager manager;
    public final ArrayList<FragmentTransactionOp> ops = new ArrayList<>();
    public boolean reorderingAllowed;
    public boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void addOp(FragmentTransactionOp op) {
        ops.add(op);
    }

    /**
     * containerId is ignored here; the library records it on the fragment.
     */
    public void doAddOp(int containerId, Fragment fragment, String tag, int cmd) {
        FragmentTransactionOp op = new FragmentTransactionOp(cmd, fragment);
        op.tag = tag;
        addOp(op);
    }
}
