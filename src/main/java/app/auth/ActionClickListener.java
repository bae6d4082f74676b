/*
 * Dispatches a dialog button press to one action chosen by actionType, casting target to the type
 * that action expects. Type 0 marks a notice as read and 1 runs a Runnable. Type 2 copies crash
 * details to the clipboard, 3 and 4 empty the history or kept list both on screen and in storage,
 * and any other value finishes the held activity. Each type must be paired with a matching target,
 * or the cast throws ClassCastException.
 */
package app.auth;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.tornerix.android.tv.R;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.ui.activity.HistoryActivity;
import com.tornerix.android.tv.ui.activity.KeepActivity;
import com.tornerix.android.tv.ui.adapter.RecordAdapter;

import com.github.catvod.utils.CatUtils;

import app.config.LocalConfig;
import crash.CrashDetails;
import ui.ActivityHolder;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int actionType;
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (actionType) {
            case 0:
                Notice notice = (Notice) target;
                if (notice.once) {
                    // Writes the id under the same key that NoticeDismissListener and
                    // NoticeLinkListener use, so a one-time notice is remembered however its
                    // dialog closes. A null id is stored as an empty string.
                    CatUtils.save(notice.id == null ? "" : notice.id, "auth_notice_read_id");
                }
                break;
            case 1:
                ((Runnable) target).run();
                break;
            case 2:
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                String info = CrashDetails.collect(activity, activity.getIntent());
                ClipboardManager systemService = (ClipboardManager) activity.getSystemService("clipboard");
                // getSystemService can return null; in that case nothing is copied and no toast is
                // shown.
                if (systemService != null) {
                    systemService.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.crash_details), info));
                    Toast.makeText(activity, R.string.crash_details_copied, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                RecordAdapter adapter = ((HistoryActivity) target).adapter;
                // The list is cleared and edit mode turned off before refresh, so the screen
                // redraws empty. Only after that is History.delete called with
                // LocalConfig.getCid().
                adapter.items.clear();
                adapter.setEditMode(false);
                adapter.refresh();
                History.delete(LocalConfig.getCid());
                return;
            case 4:
                RecordAdapter adapter2 = ((KeepActivity) target).adapter;
                adapter2.items.clear();
                adapter2.setEditMode(false);
                adapter2.refresh();
                Keep.deleteAll();
                return;
            default:
                ((ActivityHolder) target).activity.finish();
                return;
        }
    }
}
