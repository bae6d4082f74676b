/*
 * Bridges DownloadTask2 callbacks to a ChannelView panel. primary is the panel and secondary is
 * the Activity whose UI thread does every view update. third and fourth are the ProgressDialog and
 * UpgradeInfo handed on when retrying. Progress and failure go into volatile fields, then run
 * reads them on the UI thread.
 */
package app.holder2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.DownloadProgressRunnable;
import app.view.ChannelView;
import dialog.ProgressDialog;
import task.DownloadTask2;
import update.UpgradeInfo;

public final class DelegateHolder implements DownloadTask2.Listener, Runnable, View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object third;
    public final Object fourth;
    /**
     * Starts at -1, so the first report, even 0, differs and triggers a redraw; volatile because
     * it is read later by run on the UI thread.
     */
    private volatile int percent = -1;
    private volatile Exception error;

    public DelegateHolder(Object primary, Object secondary, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onProgress(long done, long total) {
        // Integer percent, e.g. 512 of 2048 gives 25; a total of zero or less shows 0. The UI is
        // posted only when this number changes, so many small chunks cost one redraw per percent.
        int value = total > 0 ? (int) (done * 100 / total) : 0;
        if (value != percent) {
            percent = value;
            ((Activity) secondary).runOnUiThread(this);
        }
    }

    @Override
    public void onFinished(DownloadTask2 task) {
        ((Activity) secondary).runOnUiThread(new DownloadProgressRunnable(task, 1));
    }

    @Override
    public void onFailed(Exception e) {
        error = e;
        ((Activity) secondary).runOnUiThread(this);
    }

    @Override
    public void run() {
        ChannelView panel = (ChannelView) primary;
        // error is never cleared here, so after a failure every run shows the failure state with
        // the exception message and a retry button.
        if (error != null) {
            ((TextView) panel.statusText).setText("下载失败：" + error.getMessage());
            Button button = (Button) panel.actionButton;
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            button.setOnClickListener(this);
            return;
        }
        ((TextView) panel.statusText).setText("正在下载更新包");
        ((ProgressBar) panel.progressBar).setProgress(percent);
        ((TextView) panel.progressText).setText(percent + "%");
    }

    /**
     * Retry: dismisses the panel's dialog, then calls downloadApk with the activity, the
     * ProgressDialog and the UpgradeInfo.
     */
    @Override
    public void onClick(View view) {
        ((ProgressDialog) ((ChannelView) primary).dialog).dismiss();
        com.bumptech.glide.d.downloadApk((Activity) secondary, (ProgressDialog) third, (UpgradeInfo) fourth);
    }
}
