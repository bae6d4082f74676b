/*
 * Runnable with two jobs picked by kind: 0 starts the download task, and any other value puts a
 * channel row into its finished state. The finished path shows the row complete at 100% and turns
 * the action button into an enabled install button wired to a DialogActionListener. It then starts
 * the install at once.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.auth.DialogActionListener;
import app.holder2.DelegateHolder;
import dialog.ProgressDialog;
import task.DownloadTask2;
import app.view.ChannelView;

import java.io.File;

public final class DownloadProgressRunnable implements Runnable {
    public final int kind;
    public final DownloadTask2 task;

    public DownloadProgressRunnable(DownloadTask2 downloadTask, int i) {
        this.kind = i;
        this.task = downloadTask;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.execute();
                return;
            default:
                DownloadTask2 task = this.task;
                // The task listener must be a DelegateHolder whose primary is a ChannelView and
                // whose secondary is an Activity, and task.file must be a File, or these casts
                // throw ClassCastException.
                DelegateHolder holder = (DelegateHolder) task.listener;
                ChannelView channelView = (ChannelView) holder.primary;
                ((TextView) channelView.statusText).setText("下载完成，请安装");
                ((TextView) channelView.progressText).setText("100%");
                ((ProgressBar) channelView.progressBar).setProgress(100);
                Button button = (Button) channelView.actionButton;
                button.setText("安装");
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
                Activity activity = (Activity) holder.secondary;
                File file = (File) task.file;
                DialogActionListener dialogActionListener = new DialogActionListener(activity, file, channelView, 1);
                button.setOnClickListener(dialogActionListener);
                // The dialog is dismissed only when installApk returns true. Otherwise it stays
                // open with the install button enabled.
                if (com.bumptech.glide.d.installApk(activity, file)) {
                    ((ProgressDialog) channelView.dialog).dismiss();
                }
                return;
        }
    }
}
