/*
 * Activity that owns one FragmentManager whose host context is set to this activity when
 * constructed; fragmentManager always returns that same manager.
 */
package app.compat;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class CompatActivity extends Activity {
    private final FragmentManager manager = new FragmentManager();

    public CompatActivity() {
        manager.host = new FragmentManager.Host();
        manager.host.context = this;
    }

    public FragmentManager fragmentManager() {
        return manager;
    }
}
