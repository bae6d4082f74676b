// Stand-in for androidx.fragment FragmentManager: keeps the added fragments by tag (until removed), which are hidden and which is primary; it builds no views.
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.util.Messages;

public class FragmentManager {
    public final Messages lifecycleCallbacksDispatcher = new Messages(this);
    public final Store fragmentStore = new Store();
    public Host host;
    public Fragment parent;
    public Fragment primaryNav;
    public final HashSet<Fragment> hidden = new HashSet<>();
    private final HashMap<String, Fragment> tags = new HashMap<>();

    public Fragment findFragmentByTag(String tag) {
        return tags.get(tag);
    }

    /**
     * allowStateLoss is ignored, and the ops run at once with no state check.
     */
    public void execSingleAction(BackStackRecord transaction, boolean allowStateLoss) {
        for (FragmentTransactionOp op : transaction.ops) {
            run(op);
        }
    }

    private void run(FragmentTransactionOp op) {
        Fragment fragment = op.fragment;
        switch (op.cmd) {
            case 1:
                if (!fragmentStore.added.contains(fragment)) {
                    fragmentStore.added.add(fragment);
                }
                fragment.fragmentManager = this;
                if (op.tag != null) {
                    tags.put(op.tag, fragment);
                }
                return;
            case 3:
                fragmentStore.added.remove(fragment);
                tags.values().remove(fragment);
                return;
            case 4:
                hidden.add(fragment);
                return;
            case 5:
                hidden.remove(fragment);
                return;
            case 8:
                primaryNav = fragment;
                return;
            // Commands not handled above are dropped, where the library applies every op.
            default:
        }
    }

    public static final class Host {
        public Context context;
    }

    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        public List<Fragment> getFragments() {
            return new ArrayList<>(added);
        }
    }
}
