// Stand-in for androidx.fragment Fragment: its manager, its child manager and its activity; it builds no views.
package androidx.fragment.app;

import android.app.Activity;

public class Fragment {
    public FragmentManager fragmentManager;
    private final FragmentManager children = new FragmentManager();

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    /**
     * Returns the child manager even before attachment, where the library throws.
     */
    public final FragmentManager getChildFragmentManager() {
        return children;
    }

    public final Activity getActivity() {
        if (fragmentManager == null || fragmentManager.host == null || !(fragmentManager.host.context instanceof Activity)) {
            return null;
        }
        return (Activity) fragmentManager.host.context;
    }
}
