/*
 * Contract for something that can slide a child view out and returns a boolean result.
 */
package cancellation;

import android.view.View;

public interface Cancelable {
    boolean slideOutView(View child);
}
