// Stand-in for androidx.fragment Fragment: its manager, its child manager and its activity; it builds no views.
package androidx.fragment.app;

import android.app.Activity;

public class Fragment {
    public FragmentManager A;
    private final FragmentManager children = new FragmentManager();

    public final FragmentManager A() {
        if (A == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return A;
    }

    public final FragmentManager getChildFragmentManager() {
        return children;
    }

    public final Activity z() {
        if (A == null || A.host == null || !(A.host.context instanceof Activity)) {
            return null;
        }
        return (Activity) A.host.context;
    }
}
