/*
 * Records a one-time notice as read when its dialog is dismissed, storing its id under the key
 * that the click listeners also write.
 */
package app.auth;

import android.content.DialogInterface;

import com.github.catvod.utils.CatUtils;

public final class NoticeDismissListener implements DialogInterface.OnDismissListener {

    public final Notice notice;

    public NoticeDismissListener(Notice notice) {
        this.notice = notice;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Notice notice = this.notice;
        if (notice.once) {
            CatUtils.save(notice.id == null ? "" : notice.id, "auth_notice_read_id");
        }
    }
}
