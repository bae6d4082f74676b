// Stand-in for an androidx Fragment: only the activity it is attached to.
package androidx.fragment.app;

import android.app.Activity;

public class u_2 {

    public Activity activity;

    public Activity z() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
