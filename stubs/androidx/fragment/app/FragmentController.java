// Stand-in for androidx.fragment's FragmentController: runs the host's pending fragment actions.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentController {
    public final Actions actions = new Actions();

    public static final class Actions {
        public final ArrayList<Runnable> pending = new ArrayList<>();

        public void execPendingActions() {
            ArrayList<Runnable> run = new ArrayList<>(pending);
            pending.clear();
            for (Runnable action : run) {
                action.run();
            }
        }
    }
}
