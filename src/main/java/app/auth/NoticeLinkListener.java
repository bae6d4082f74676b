/*
 * Handles the link button of a notice dialog. It marks a one-time notice as read and opens the
 * notice's link with an ACTION_VIEW intent.
 */
package app.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.github.catvod.utils.CatUtils;

import app.util.Messages;

public final class NoticeLinkListener implements DialogInterface.OnClickListener {

    public final Notice notice;
    public final Activity activity;

    public NoticeLinkListener(Notice notice, Activity activity) {
        this.notice = notice;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Notice notice = this.notice;
        if (notice.once) {
            CatUtils.save(notice.id == null ? "" : notice.id, "auth_notice_read_id");
        }
        String link = "";
        // For type "url" in any case, url is preferred and linkUrl is used when url is empty;
        // other types consider only linkUrl. Example: type "URL", url "" and linkUrl "x" opens
        // "x".
        if ("url".equalsIgnoreCase(notice.getType())) {
            String url = notice.url == null ? "" : notice.url;
            String linkUrl = notice.linkUrl == null ? "" : notice.linkUrl;
            for (String candidate : new String[]{url, linkUrl}) {
                if (!TextUtils.isEmpty(candidate)) {
                    link = candidate;
                    break;
                }
            }
        } else if (notice.linkUrl != null) {
            link = notice.linkUrl;
        }
        if (!TextUtils.isEmpty(link)) {
            try {
                // Any exception from startActivity, such as no app handling the URI, becomes a
                // toast instead of a crash.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception e) {
                Messages.showToast("无法打开链接");
            }
        }
    }
}
