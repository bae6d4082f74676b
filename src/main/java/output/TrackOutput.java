/*
 * Declares one method that returns a root View.
 */
package output;

import android.view.View;

public interface TrackOutput {
    View getRoot();
}
