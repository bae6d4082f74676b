// Stand-in for DanmakuFlameMaster's DanmakuView: holds its draw handler and callback; it draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import app.draw.DrawController;

public class DanmakuView extends View {
    public DrawController handler;
    public Object mCallback;

    public DanmakuView(Context context) {
        super(context);
    }

    public void prepare() {
        if (handler == null) {
            handler = new DrawController(Looper.getMainLooper());
        }
    }
}
