// Stand-in for the view pager: a plain frame that holds the pages as children.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagerView extends FrameLayout {
    /**
     * Two-argument constructor so the view can be inflated from XML.
     */
    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
