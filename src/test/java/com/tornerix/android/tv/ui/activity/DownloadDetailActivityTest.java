/*
 * Robolectric tests for the download detail screen, which lists the download tasks stored in the
 * app database under one parent id. Each test inserts tasks with task, opens the screen with open,
 * and reads the rows as "name  percent action|" strings through rows. The fields hold the current
 * activity controller and the servers a test starts, and tearDown closes whichever of them exist.
 * Other tests cover reloading on events, deletion by long click, start and stop with a download
 * served by a local HTTP server, and opening finished files, where task types 1 and 2 must first
 * pass a play check against the sign-in server. Each test uses its own parent ids so their rows
 * stay apart.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.catvod.utils.b_2;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;

import download.DownloadManager;

import event.DownloadEvent;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadDetailActivityTest {

    /**
     * Controller of the screen now open; open destroys the previous one before building the next,
     * and tearDown destroys the last.
     */
    private ActivityController<DownloadDetailActivity> controller;
    /**
     * Set only by tests that need them, hence the null checks in tearDown.
     */
    private SignInServer signIn;
    private HttpServer files;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        if (signIn != null) signIn.stop();
        if (files != null) files.stop(0);
    }

    /**
     * Inserts a task whose local path is fileName inside the app cache directory and returns that
     * path for file checks.
     */
    private static String task(int parentId, String fileName, int type, int status, String url) {
        DownloadTask task = new DownloadTask();
        task.setParentId(parentId);
        task.setFileName(fileName);
        task.setTaskType(type);
        task.setTaskStatus(status);
        task.setUrl(url);
        task.setLocalPath(new File(App.instance.getCacheDir(), fileName).getPath());
        AppDatabase.get().getDownloadTaskDao().insert(task);
        return task.getLocalPath();
    }

    /**
     * The "taskId" extra carries the parent id whose tasks the screen lists.
     */
    private DownloadDetailActivity open(int taskId) {
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(DownloadDetailActivity.class, new Intent(App.instance, DownloadDetailActivity.class).putExtra("taskId", taskId));
        return controller.setup().get();
    }

    private static ViewGroup row(DownloadDetailActivity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.binding.recyclerView).getChildAt(index);
    }

    // Each row as "name  percent% action|".
    private static String rows(DownloadDetailActivity activity) {
        // Idling first lets posted list updates reach the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) activity.binding.recyclerView).getChildCount(); i++) {
            // Child 0 holds the name and percent text and child 1 the action label; "a.mp4  0%"
            // and "开始" give "a.mp4  0% 开始|".
            out.append(((TextView) row(activity, i).getChildAt(0)).getText()).append(' ').append(((TextView) row(activity, i).getChildAt(1)).getText()).append('|');
        }
        return out.toString();
    }

    /**
     * Same polling as elsewhere but with 250 rounds of 20 ms, about 5 seconds.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Status of the first stored task under the parent id; each test here has one task per parent
     * when this is read.
     */
    private static int status(int parentId) {
        return ((DownloadTask) AppDatabase.get().getDownloadTaskDao().getByParentId(parentId).get(0)).getTaskStatus();
    }

    @Test
    public void listsTheTaskRowsReloadsOnTypeZeroEventsAndDeletes() throws Exception {
        // Two tasks belong to parent 11 and one to parent 12, so only a.mp4 and b.mp4 may appear.
        task(11, "a.mp4", 0, 3, "");
        task(11, "b.mp4", 0, 3, "");
        task(12, "c.mp4", 0, 3, "");
        DownloadDetailActivity activity = open(11);
        assertEquals("a.mp4  0% 开始|b.mp4  0% 开始|", rows(activity));

        task(11, "d.mp4", 0, 3, "");
        // An event of type 1 must not reload the list, so d.mp4 stays hidden until the type 0
        // event below.
        EventBus.getDefault().post(new DownloadEvent(1));
        assertEquals("a.mp4  0% 开始|b.mp4  0% 开始|", rows(activity));
        EventBus.getDefault().post(new DownloadEvent(0));
        assertEquals("a.mp4  0% 开始|b.mp4  0% 开始|d.mp4  0% 开始|", rows(activity));

        // A long click deletes the row in the background and then reloads the list.
        row(activity, 0).performLongClick();
        // The deletion runs in the background, so the row list is polled before the database count
        // is checked.
        await(() -> rows(activity).equals("b.mp4  0% 开始|d.mp4  0% 开始|"));
        assertEquals("b.mp4  0% 开始|d.mp4  0% 开始|", rows(activity));
        assertEquals(2, AppDatabase.get().getDownloadTaskDao().getByParentId(11).size());

        // A parent id with no tasks gives an empty list.
        assertEquals("", rows(open(13)));
    }

    @Test
    public void startAndStopDriveTheDownloadAndItsNotification() throws Exception {
        // The gate holds every response, so downloads stay in flight while start, stop and delete
        // are checked.
        CountDownLatch gate = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back when building the task URLs.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            try {
                gate.await();
                // The length 5 matches the five-byte body "video".
                exchange.sendResponseHeaders(200, 5);
                exchange.getResponseBody().write("video".getBytes());
            } catch (Exception ignored) {
            }
            exchange.close();
        });
        files.start();
        String path = task(21, "movie.mp4", 0, 0, "http://127.0.0.1:" + files.getAddress().getPort() + "/movie.mp4");
        // Removes any leftover file so the final content check reads only what this download
        // wrote.
        new File(path).delete();
        DownloadDetailActivity activity = open(21);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);

        // The first tap on the action button starts the download: label 暂停, status 1 and
        // notification 9528 reading "1 个任务".
        row(activity, 0).getChildAt(1).performClick();
        assertEquals("movie.mp4  0% 暂停|", rows(activity));
        assertEquals(1, status(21));
        assertEquals("1 个任务", shadowOf(shadowOf(notifications).getNotification(9528)).getContentText());

        // A second tap stops it: label 开始, status 3 and the notification removed.
        row(activity, 0).getChildAt(1).performClick();
        assertEquals("movie.mp4  0% 开始|", rows(activity));
        assertEquals(3, status(21));
        assertNull(shadowOf(notifications).getNotification(9528));

        // A download deleted while it runs is stopped, so its row does not come back.
        task(22, "gone.mp4", 0, 0, "http://127.0.0.1:" + files.getAddress().getPort() + "/gone.mp4");
        // Started and then long-clicked while the gate still blocks its response.
        DownloadDetailActivity other = open(22);
        row(other, 0).getChildAt(1).performClick();
        row(other, 0).performLongClick();
        await(() -> rows(other).isEmpty());

        // Releasing the gate lets the blocked requests and the restart below complete.
        gate.countDown();
        row(activity, 0).getChildAt(1).performClick();
        // A finished row shows 100% with an empty action label, and the status becomes 4.
        await(() -> rows(activity).equals("movie.mp4  100% |"));
        assertEquals(4, status(21));
        assertEquals("video", new String(Files.readAllBytes(new File(path).toPath())));
        // Waits until the manager has no calls left, so the deleted task 22 cannot have been
        // written back.
        await(() -> DownloadManager.INSTANCE.calls.isEmpty());
        assertTrue(AppDatabase.get().getDownloadTaskDao().getByParentId(22).isEmpty());
    }

    @Test
    public void opensVideosAndPutsTypes1And2BehindThePlayCheck() throws Exception {
        // Sign-in server on a free port, made the default; the token "ui2-token" maps to user ui2.
        signIn = new SignInServer(0).start().useAsDefault();
        signIn.tokens.put("ui2-token", signIn.addUser("ui2", "pw"));
        b_2.u("ui2-token", "auth_token");
        // Four finished tasks (status 4) in row order: a type 0 video, a text file, a type 1 video
        // and a type 2 video.
        String plain = task(31, "plain.mp4", 0, 4, "");
        task(31, "notes.txt", 0, 4, "");
        String pushed = task(31, "pushed.mp4", 1, 4, "");
        String shared = task(31, "shared.mp4", 2, 4, "");
        DownloadDetailActivity activity = open(31);

        row(activity, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file://" + plain, started.getStringExtra("id"));
        // The .txt row starts no screen.
        row(activity, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The stand-in refuses play to a user without VIP: a toast and the login screen.
        row(activity, 3).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("会员未开通或已到期", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn.grantVip("ui2", true, "2099-01-01");
        row(activity, 2).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(pushed, started.getStringExtra("id"));
        row(activity, 3).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The type 2 row goes to a chooser wrapping a view intent for the file URI with type
        // "video/mp4".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + shared, view.getDataString());
        assertEquals("video/mp4", view.getType());
    }
}
