package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;

import com.tornerix.android.tv.App;

import event.ActionEvent;

import java.util.ArrayList;
import java.util.List;

import monitor.Monitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import service.AppController;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {

    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ActionEvent event) {
        events.add(event.getType());
    }

    // The monitor loop sleeps a second after each pass and never ends; here its first sleep ends it.
    @Implements(SystemClock.class)
    public static class FirstSleepEnds extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            throw new IllegalStateException("slept");
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        Monitor.running.set(false);
        Monitor.getInstance().reported = false;
    }

    @Test
    @Config(shadows = FirstSleepEnds.class)
    public void postsShowsShutsDownAndMonitors() {
        EventBus.getDefault().register(this);
        new ActionRunnable(1).run();
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(4), events);
        for (int kind = 4; kind <= 6; kind++) {
            App.instance.message = "消息" + kind;
            new ActionRunnable(kind).run();
            assertEquals("消息" + kind, ShadowToast.getTextOfLatestToast());
        }
        new ActionRunnable(7).run();
        assertEquals("投屏失败", ShadowToast.getTextOfLatestToast());
        AppController service = Robolectric.buildService(AppController.class).create().get();
        new ActionRunnable(2).run();
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());

        new ActionRunnable(9).run();
        assertFalse(Monitor.getInstance().alert);
        System.setProperty("http.proxyHost", "proxy.invalid");
        new ActionRunnable(9).run();
        assertTrue(Monitor.getInstance().alert);
        assertThrows(IllegalStateException.class, new ActionRunnable(8)::run);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检测到调试或代理环境", ShadowToast.getTextOfLatestToast());
        // A second start returns at once (it would reach the sleep otherwise) while the first holds the flag.
        new ActionRunnable(8).run();
    }
}
