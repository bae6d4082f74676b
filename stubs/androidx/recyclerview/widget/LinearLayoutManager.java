// Stand-in for androidx.recyclerview: the orientation a RecyclerView lays its items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public final int orientation;

    /**
     * reverseLayout is ignored here; the real manager then lays items out from the end.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
