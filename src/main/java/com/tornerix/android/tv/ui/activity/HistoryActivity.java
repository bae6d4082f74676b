/*
 * Shows the history rows stored for the current cid, newest first, and builds the screen both
 * record lists use: a clear button behind a confirm dialog, stacked above a vertical RecyclerView.
 * Rows are loaded once, synchronously, in onCreate, and a tapped row's History is handed to a
 * TaskRunner.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ActionClickListener;
import app.config.LocalConfig;
import app.dispatch.TaskRunner;

import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.RecordAdapter;

public class HistoryActivity extends Activity {

    /**
     * Passing this activity as the listener makes each row tappable and routes taps to
     * onHistoryClick.
     */
    public final RecordAdapter adapter = new RecordAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are added before the adapter is set on the view, so the first layout already sees
        // them and no change notification is needed.
        adapter.items.addAll(AppDatabase.get().query(History.class, "SELECT * FROM History WHERE cid = ? ORDER BY createTime DESC", LocalConfig.getCid()));
        setContentView(records(this, adapter, new ActionClickListener(this, 3)));
    }

    // A "清空" button that asks before its action runs, above the rows.
    static LinearLayout records(Activity activity, RecordAdapter adapter, ActionClickListener clear) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(activity);
        button.setText("清空");
        // Only the dialog's confirm button runs the clear listener; the cancel button has no
        // listener and just closes the dialog.
        button.setOnClickListener(v -> new AlertDialog.Builder(activity).setMessage("确定清空？").setPositiveButton("确定", clear).setNegativeButton("取消", null).show());
        root.addView(button);
        RecyclerView view = new RecyclerView(activity);
        // Passing false keeps the normal top-to-bottom order, so the newest record stays at the
        // top.
        view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
        root.addView(view);
        return root;
    }

    public void onHistoryClick(History item) {
        new TaskRunner(this, item, 28).run();
    }
}
