package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.adapter.RecordAdapter;

public class KeepActivity extends Activity {

    public final RecordAdapter adapter = new RecordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.items.addAll(AppDatabase.get().query(Keep.class, "SELECT * FROM Keep ORDER BY createTime DESC"));
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
        setContentView(view);
    }
}
