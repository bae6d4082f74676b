/*
 * Treats a fragment as visible when its manager holds it and has not hidden it.
 */
package base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean isVisible() {
        return fragmentManager != null && fragmentManager.fragmentStore.getFragments().contains(this) && !fragmentManager.hidden.contains(this);
    }
}
