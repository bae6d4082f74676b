/*
 * Exposes a single root View through getRoot.
 */
package viewbinding;

import android.view.View;

public interface Callback {
    View getRoot();
}
