package app.compat;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class CompatActivity extends Activity {
    private final FragmentManager manager = new FragmentManager();

    public CompatActivity() {
        manager.t = new FragmentManager.Host();
        manager.t.j = this;
    }

    public FragmentManager fragmentManager() {
        return manager;
    }
}
