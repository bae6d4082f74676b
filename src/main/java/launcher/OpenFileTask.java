/*
 * Runnable that opens a URL in an app the user picks from a chooser titled with the file name.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.util.Messages;

public final class OpenFileTask implements Runnable {

    public final Activity activity;
    public final String url;
    public final String fileName;

    public OpenFileTask(Activity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type == null ? "video/*" : type);
        // This lets the chosen app read a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, fileName));
        } catch (Exception e) {
            Messages.showToast("无法打开文件");
        }
    }
}
