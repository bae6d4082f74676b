package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.tornerix.android.tv.App;

import event.ActionEvent;

import java.security.Permission;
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
import org.robolectric.shadows.ShadowToast;

import service.AppController;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {

    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ActionEvent event) {
        events.add(event.getType());
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        Monitor.running.set(false);
        Monitor.getInstance().reported = false;
    }

    @Test
    public void postsTheEventAndShowsMessages() {
        EventBus.getDefault().register(this);
        new ActionRunnable(0).run();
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
    }

    @Test
    @SuppressWarnings("removal")
    public void shutsDownExitsAndClearsPackageData() {
        AppController service = Robolectric.buildService(AppController.class).create().get();
        new ActionRunnable(2).run();
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());

        // Kind 3 exits the process: a security manager turns the exit into an exception here.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            new ActionRunnable(3).run();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);

        // The default runs "pm clear <package>" through CatUtils.exec; a JVM host has no pm.
        new ActionRunnable(10).run();
    }

    @Test
    @SuppressWarnings("removal")
    public void monitorChecksAndReportsOnce() throws Exception {
        new ActionRunnable(9).run();
        assertFalse(Monitor.getInstance().alert);
        System.setProperty("http.proxyHost", "proxy.invalid");
        try {
            new ActionRunnable(9).run();
            assertTrue(Monitor.getInstance().alert);

            // The loop never ends (and Robolectric's sleep does not block): its thread is stopped
            // once the first pass has reported.
            Thread loop = new Thread(new ActionRunnable(8));
            loop.start();
            for (int i = 0; i < 250 && !Monitor.getInstance().reported; i++) {
                Thread.sleep(20);
            }
            loop.stop();
            loop.join();
        } finally {
            System.clearProperty("http.proxyHost");
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检测到调试或代理环境", ShadowToast.getTextOfLatestToast());
        // A second start returns at once while the first loop holds the flag.
        new ActionRunnable(8).run();
    }
}
