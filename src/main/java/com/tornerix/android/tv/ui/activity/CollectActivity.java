package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.ui.adapter.AdapterHost;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;

import java.util.ArrayList;

import viewmodel.DetailViewModel;

public class CollectActivity extends Activity implements AdapterHost {

    public final KeywordAdapter keywordAdapter = new KeywordAdapter(this, new ArrayList(), 3);
    public final KeywordAdapter collectAdapter = new KeywordAdapter(this, new ArrayList(), 1);
    public final KeywordAdapter vodAdapter = new KeywordAdapter(this, new ArrayList(), 2);
    public final KeywordAdapter resultAdapter = new KeywordAdapter(this, new ArrayList(), 4);
    public final DetailViewModel.State resultState = new DetailViewModel.State();
    public RecyclerView keywordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        keywordView = addList(root, keywordAdapter);
        addList(root, collectAdapter);
        addList(root, vodAdapter);
        addList(root, resultAdapter);
        setContentView(root);
        onKeywordCount(keywordAdapter.items.size());
        resultState.d(this, value -> {
            vodAdapter.items.clear();
            vodAdapter.addAll(((Result) value).getList());
        });
    }

    private RecyclerView addList(LinearLayout root, KeywordAdapter adapter) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
        root.addView(view);
        return view;
    }

    @Override
    public void onKeywordCount(int count) {
        if (keywordView != null) keywordView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
