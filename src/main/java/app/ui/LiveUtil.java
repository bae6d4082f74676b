/*
 * Static UI helpers for resource strings, URL scheme and name extraction, video-extension checks,
 * dp conversion, FileProvider URIs, launching an external player and loading images. They reach
 * the application through App.instance. loadImage reads and decodes the image inside App.execute,
 * then applies the result through App.post, and uses the view's tag to drop results that have gone
 * stale.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.config.LocalConfig;
import app.util.Messages;

import com.tornerix.android.tv.App;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LiveUtil {

    public static final Messages instance = new Messages(0, false);

    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "avi", "flv", "ts", "m3u8", "mov", "wmv", "rmvb", "webm", "3gp", "m4v", "mpg", "mpeg");

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }

    public static String urlKey(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
    }

    public static File getFile(int index) {
        return new File(App.instance.getFilesDir(), "wallpaper_" + index);
    }

    public static String getName(String url) {
        if (url == null) return "";
        String path = Uri.parse(url).getLastPathSegment();
        return path == null ? url : path;
    }

    public static boolean handle(Activity activity, String name, String text, boolean external) {
        // Nothing is launched when external is false or the text is empty; a failed launch, such
        // as one with no matching activity, also returns false.
        if (!external || TextUtils.isEmpty(text)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(text), "video/*").putExtra("title", name);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getFileType(String fileName) {
        if (fileName == null) return 0;
        int dot = fileName.lastIndexOf('.');
        // Compares the text after the last dot in lower case: "clip.MKV" gives 1, while "clip" or
        // "clip." gives 0.
        return dot >= 0 && VIDEO.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT)) ? 1 : 0;
    }

    public static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Uri getUri(File file) {
        return FileProvider.getUriForFile(App.instance, App.instance.getPackageName() + ".provider", file);
    }

    public static void loadImage(String name, String url, ImageView view, ImageView.ScaleType scaleType, boolean showError) {
        view.setContentDescription(name);
        view.setScaleType(scaleType);
        // The tag records which URL the view currently wants; a later call overwrites it.
        view.setTag(url);
        view.setImageDrawable(null);
        if (TextUtils.isEmpty(url)) {
            if (showError) view.setImageResource(android.R.drawable.ic_menu_report_image);
            return;
        }
        App.execute(() -> {
            Bitmap bitmap;
            try {
                byte[] data = LocalConfig.read(url);
                // A read failure or null data is caught and leaves bitmap null, the same result as
                // undecodable bytes.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap loaded = bitmap;
            App.post(() -> {
                // Drops the result when the view has since been rebound to another URL.
                if (!url.equals(view.getTag())) return;
                if (loaded != null) view.setImageBitmap(loaded);
                else if (showError) view.setImageResource(android.R.drawable.ic_menu_report_image);
            });
        });
    }
}
