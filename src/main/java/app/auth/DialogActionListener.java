package app.auth;

import android.app.Activity;
import android.view.View;

import java.io.File;

import app.view.ChannelView;
import dialog.ProgressDialog;
import update.UpgradeInfo;

public final class DialogActionListener implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final Activity activity;
    public final int actionType;

    public DialogActionListener(Activity activity, Object first, Object second, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    /**
     * actionType 0 expects a ProgressDialog and UpgradeInfo; every other value expects a File and a
     * ChannelView, and the dialog closes only when that call returns true.
     */
    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                com.bumptech.glide.d.downloadApk(activity, (ProgressDialog) first, (UpgradeInfo) second);
                break;
            default:
                if (com.bumptech.glide.d.installApk(activity, (File) first)) {
                    ((ProgressDialog) ((ChannelView) second).dialog).dismiss();
                }
                break;
        }
    }
}
