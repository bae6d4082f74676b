package base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean M() {
        return A != null && A.fragmentStore.getFragments().contains(this) && !A.hidden.contains(this);
    }
}
