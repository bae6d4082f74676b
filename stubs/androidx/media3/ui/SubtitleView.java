// Stand-in for media3's SubtitleView: a frame for subtitle cues; it renders none.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SubtitleView extends FrameLayout {

    public SubtitleView(Context context) {
        super(context);
    }
}
