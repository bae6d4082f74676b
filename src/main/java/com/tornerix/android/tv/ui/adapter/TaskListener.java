/*
 * Actions a download list requests for a task: delete, stop, start and open.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.DownloadTask;

public interface TaskListener {
    void onDelete(DownloadTask t);

    void onStopTask(DownloadTask t);

    void onStartTask(DownloadTask t);

    void onOpen(DownloadTask t);
}
