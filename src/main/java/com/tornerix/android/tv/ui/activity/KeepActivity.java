/*
 * Lists the Keep rows of type 0, newest first, on the screen HistoryActivity.records builds, with
 * its clear button wired to an ActionClickListener of its own.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import app.auth.ActionClickListener;

import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.RecordAdapter;

public class KeepActivity extends Activity {

    /**
     * With a null listener the adapter binds no tap handler, so its History-only click path never
     * meets a Keep row.
     */
    public final RecordAdapter adapter = new RecordAdapter(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.items.addAll(AppDatabase.get().query(Keep.class, "SELECT * FROM Keep WHERE type = ? ORDER BY createTime DESC", 0));
        setContentView(HistoryActivity.records(this, adapter, new ActionClickListener(this, 4)));
    }
}
