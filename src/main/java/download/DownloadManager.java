/*
 * Runs resumable HTTP downloads of DownloadTask records. startTask asks for the bytes past those
 * already on disk, registers the call in calls and hands download to App.execute, while stopTask
 * removes the call and cancels it. The worker streams the body to the file and saves progress at
 * most once a second. It then ends in DONE, PAUSED or ERROR, but only if its call still owns the
 * map entry.
 */
package download;

import android.os.SystemClock;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;

import event.DownloadEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;

import net.Http;

import notice.TaskNotifier;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public final class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    public static final int RUNNING = 1;
    public static final int PAUSED = 3;
    public static final int DONE = 4;
    public static final int ERROR = 5;

    /**
     * Live calls keyed by String.valueOf(url), shared by the caller and worker threads, so a null
     * URL is keyed as "null".
     */
    public final ConcurrentHashMap<String, Call> calls = new ConcurrentHashMap<>();

    public void startTask(DownloadTask task) {
        String key = String.valueOf(task.getUrl());
        if (calls.containsKey(key)) return;
        File file = new File(task.getLocalPath());
        // Resume point: a 1,000-byte partial file asks for "bytes=1000-", and no file asks for
        // "bytes=0-".
        long offset = file.exists() ? file.length() : 0L;
        Call call;
        try {
            call = Http.client().newCall(new Request.Builder().url(task.getUrl()).header("Range", "bytes=" + offset + "-").build());
        } catch (RuntimeException e) {
            finish(task, ERROR);
            return;
        }
        calls.put(key, call);
        task.setTaskStatus(RUNNING);
        save(task);
        App.execute(() -> download(task, call, file, offset));
    }

    public void stopTask(DownloadTask task) {
        Call call = calls.remove(String.valueOf(task.getUrl()));
        if (call != null) call.cancel();
        // PAUSED is set even when no call was running, and because the call was removed first, its
        // worker cannot finish the task afterwards.
        finish(task, PAUSED);
    }

    private void download(DownloadTask task, Call call, File file, long offset) {
        int status;
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // A 206 reply means the server honoured Range, so bytes are appended after offset; any
            // other success rewrites the file from zero.
            boolean append = response.code() == 206;
            long done = append ? offset : 0L;
            long length = response.body().contentLength();
            // When the body length is unknown, total is -1, so the file size is stored as 0 and
            // the percent stays 0.
            long total = length < 0 ? -1L : done + length;
            task.setFileSize(Math.max(total, 0L));
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            long last = SystemClock.uptimeMillis();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    task.setDownloadSize(done);
                    // Long arithmetic avoids overflow: with offset 1,000 and 3,000 body bytes the
                    // total is 4,000, and a done count of 2,000 gives 50.
                    task.setPercent(total > 0 ? (int) (done * 100 / total) : 0);
                    if (SystemClock.uptimeMillis() - last >= 1000L) {
                        last = SystemClock.uptimeMillis();
                        save(task);
                    }
                }
            }
            task.setPercent(100);
            status = DONE;
        } catch (IOException e) {
            // Cancelling makes execute or read throw, which counts as a pause; other failures,
            // including a non-2xx reply, count as errors.
            status = call.isCanceled() ? PAUSED : ERROR;
        }
        // The two-argument remove succeeds only while this call still owns the key, so a task that
        // was already stopped keeps PAUSED.
        if (calls.remove(String.valueOf(task.getUrl()), call)) finish(task, status);
        TaskNotifier.getInstance().refresh();
    }

    private void finish(DownloadTask task, int status) {
        task.setTaskStatus(status);
        save(task);
    }

    private void save(DownloadTask task) {
        task.setUpdateTime(System.currentTimeMillis());
        AppDatabase.get().getDownloadTaskDao().insert(task);
        App.post(() -> EventBus.getDefault().post(new DownloadEvent(0)));
    }
}
