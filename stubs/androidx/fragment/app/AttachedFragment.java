// Stand-in for an androidx Fragment: only the activity it is attached to (Fragment itself is the fuller stand-in).
package androidx.fragment.app;

import android.app.Activity;

public class AttachedFragment {

    public Activity activity;

    public Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
