/*
 * A context wrapper whose theme is swapped by setting the theme field; getTheme falls back to the
 * wrapper's own theme while that field is null. applyConfiguration forwards to
 * applyOverrideConfiguration, which Android allows only before the wrapper's resources are first
 * used.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public final class ThemedContext extends ContextThemeWrapper {
    public Resources.Theme theme;

    public ThemedContext(Context base) {
        super(base, 0);
    }

    public void applyConfiguration(Configuration configuration) {
        applyOverrideConfiguration(configuration);
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }
}
