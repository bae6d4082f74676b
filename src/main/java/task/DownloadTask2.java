/*
 * Downloads a URL into a file on the calling thread and reports through a Listener. execute sends
 * a GET through Http and streams the body to the target file in 8192-byte chunks, calling
 * onProgress after each one, then calls onFinished. Any exception on the way deletes the file and
 * calls onFailed instead.
 */
package task;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.Http;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask2 {
    public Object array;
    public Object fragment;
    public Object adapter;
    public Object container;
    public final String url;
    public final Object file;
    public final Listener listener;

    public DownloadTask2(String url, File file, Listener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    /**
     * array must hold a TypedArray; any other object throws ClassCastException.
     */
    public ColorStateList getColorStateList(int index) {
        return ((TypedArray) array).getColorStateList(index);
    }

    public void execute() {
        File target = (File) file;
        try (Response response = Http.get(url).execute()) {
            // A status outside 200 to 299 becomes an IOException so it follows the same cleanup
            // path as network errors.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, so listeners cannot assume
            // total is positive.
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    listener.onProgress(done, total);
                }
            }
        } catch (Exception e) {
            // Removes the partial file; this also runs when a listener's onProgress throws.
            target.delete();
            listener.onFailed(e);
            return;
        }
        // Reached only when the try block finished without an exception, after both streams and
        // the response have been closed.
        listener.onFinished(this);
    }

    public interface Listener {
        void onProgress(long done, long total);

        void onFinished(DownloadTask2 task);

        void onFailed(Exception e);
    }
}
