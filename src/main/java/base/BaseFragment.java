package base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean M() {
        return A != null && A.c.H().contains(this) && !A.hidden.contains(this);
    }
}
