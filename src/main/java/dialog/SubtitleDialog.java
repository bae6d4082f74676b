package dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.model.PlaybackSource;

public class SubtitleDialog extends Fragment {
    public PlaybackSource source;

    public void t0(FragmentManager manager, String tag) {
        a_2 transaction = new a_2(manager);
        transaction.f(0, this, tag, 1);
        manager.y(transaction, false);
    }
}
