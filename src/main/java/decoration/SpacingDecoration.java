/*
 * Item decoration that puts a gap, scaled by display density, above each item in a vertical list
 * or to its left otherwise.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // With no children laid out yet, the offsets are left untouched.
        if (parent.getChildCount() == 0) return;
        // A spacing of 8 at density 2.0 gives a gap of 16 pixels.
        int space = Math.round(spacing * view.getResources().getDisplayMetrics().density);
        if (parent.getOrientation() == RecyclerView.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
