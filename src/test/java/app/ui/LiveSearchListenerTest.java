package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.config.ConfigConstants;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.ui.activity.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveSearchListenerTest {

    @Test
    public void showsTheQueryAndClearsItOnClose() {
        ConfigConstants.live.clear();
        for (String name : new String[]{"新闻台", "体育台"}) {
            ConfigConstants.live.lives.add(App.instance.gson.fromJson("{\"name\":\"" + name + "\"}", Live.class));
        }
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LiveSearchListener listener = new LiveSearchListener(activity);
        listener.onSearchChanged("体育");
        assertEquals("体育", ShadowToast.getTextOfLatestToast());

        activity.onQuery("体育");
        assertEquals("体育台\n", ((TextView) activity.list).getText().toString());
        listener.onSearchClosed();
        assertNull(activity.query);
        assertEquals("新闻台\n体育台\n", activity.list.getText().toString());
        ConfigConstants.live.clear();
    }
}
