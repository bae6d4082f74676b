/*
 * Lists the download tasks whose parent id is the intent's "taskId" extra, read from the
 * AppDatabase download task DAO into a tasks list that the adapter shares. initEvent registers
 * with the default EventBus, and each DownloadEvent of type 0 reloads that list on the main
 * thread. Start and stop go to DownloadManager and then refresh TaskNotifier, delete runs a
 * TaskRunner through App.execute, and open picks a handler from the task type.
 */
package com.tornerix.android.tv.ui.activity;

import app.dispatch.TaskRunner;

import com.tornerix.android.tv.R;
import launcher.OpenFileTask;

import app.util.Messages;

import viewbinding.Callback;

import download.DownloadManager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.RtspEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.c_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;
import com.tornerix.android.tv.ui.adapter.TaskListener;

import base.BaseActivity;

import app.ui.LiveUtil;

import notice.TaskNotifier;

import event.DownloadEvent;

import viewutil.ViewBinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DownloadDetailActivity extends BaseActivity implements TaskListener {

    public KeywordAdapter taskAdapter;

    public RtspEvent binding;

    public ArrayList tasks;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Callback getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_download_detail, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.download_recycler);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.download_recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return binding = new RtspEvent((LinearLayout) view, recyclerView, 27);
    }

    @Override
    public final void initEvent() {
        // The isRegistered check stops a repeated call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        tasks = (ArrayList) AppDatabase.get().getDownloadTaskDao().getByParentId(getTaskId());
        // The same tasks list is handed to the adapter, so onDownloadEvent can refill it in place
        // and only notify the adapter. The cast requires the DAO to return an ArrayList.
        taskAdapter = new KeywordAdapter(this, tasks, 5);
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setItemAnimator(null);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setAdapter(taskAdapter);
    }

    // The task id comes from the launching intent
    @Override
    public final int getTaskId() {
        // This overrides Activity.getTaskId, so every caller gets the intent extra, or 0 when it
        // is absent, instead of the system task id.
        return getIntent().getIntExtra("taskId", 0);
    }

    @Override
    public final void onDelete(DownloadTask t) {
        App.execute(new TaskRunner(this, t, 22));
    }

    @Override
    public final void onStopTask(DownloadTask t) {
        DownloadManager.INSTANCE.stopTask(t);
        TaskNotifier.getInstance().refresh();
    }

    @Override
    public final void onStartTask(DownloadTask t) {
        DownloadManager.INSTANCE.startTask(t);
        TaskNotifier.getInstance().refresh();
    }

    @Override
    public final void onOpen(DownloadTask t) {
        // Only files whose LiveUtil.getFileType result is 1 are opened; for any other type the
        // click does nothing.
        if (LiveUtil.getFileType(t.getFileName()) == 1) {
            if (t.getTaskType() == 1) {
                String localPath = t.getLocalPath();
                final Messages msg = new Messages(this, new TaskRunner(this, localPath, 25), 20);
                c_2.U(this, msg);
            } else if (t.getTaskType() == 2) {
                String localPath = "file://" + t.getLocalPath();
                String fileName = t.getFileName();
                final Messages msg = new Messages(this, new OpenFileTask(this, localPath, fileName), 20);
                c_2.U(this, msg);
            } else {
                VideoActivity.start(this, t.getLocalPath());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        // Only type 0 events trigger a reload, and it re-reads the whole list from the database
        // instead of patching single rows.
        if (event.data.getType() == 0) {
            List list = AppDatabase.get().getDownloadTaskDao().getByParentId(getTaskId());
            tasks.clear();
            tasks.addAll(list);
            taskAdapter.notifyDataSetChanged();
        }
    }
}
