// Stand-in for androidx.fragment's FragmentController: runs the host's pending fragment actions.
package androidx.fragment.app;

import java.util.ArrayList;

public class w_2 {
    public final Actions l = new Actions();

    public static final class Actions {
        public final ArrayList<Runnable> pending = new ArrayList<>();

        public void O() {
            ArrayList<Runnable> run = new ArrayList<>(pending);
            pending.clear();
            for (Runnable action : run) {
                action.run();
            }
        }
    }
}
