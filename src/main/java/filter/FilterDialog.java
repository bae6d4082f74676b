package filter;

import androidx.fragment.app.Fragment;

public class FilterDialog extends Fragment {
}
