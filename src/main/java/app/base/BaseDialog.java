package app.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

public class BaseDialog extends Fragment {

    public void show(FragmentManager manager, String tag) {
        a_2 transaction = new a_2(manager);
        transaction.f(0, this, tag, 1);
        manager.y(transaction, false);
    }
}
