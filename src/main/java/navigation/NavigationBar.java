// Stand-in for Material's NavigationBarView: a bar that tells a listener about its selection.
package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationBar extends FrameLayout {
    public ItemSelectedListener selectedListener;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
