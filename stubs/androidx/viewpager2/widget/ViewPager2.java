// Stand-in for androidx.viewpager2: a FrameLayout that keeps the index of the current page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {

    public int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
