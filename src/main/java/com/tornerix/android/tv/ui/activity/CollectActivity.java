/*
 * Search screen built in code: four vertical lists use KeywordAdapter in different modes, above a
 * "更多" button that asks the search controller for more. onCreate fills the keyword list from the
 * JSON array stored under "keyword", starts a task runner and a search for the keyword from the
 * starting intent, and observes resultState to replace the vod list. As the AdapterHost, the
 * activity hides the keyword list when empty, resets paging on a collect click and opens details
 * on a vod click.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskRunner;
import app.search.SearchController;

import com.github.catvod.utils.CatUtils;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.adapter.AdapterHost;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;

import java.util.ArrayList;
import java.util.List;

import viewmodel.DetailViewModel;

public class CollectActivity extends Activity implements AdapterHost {

    public final KeywordAdapter keywordAdapter = new KeywordAdapter(this, new ArrayList(), 3);
    public final KeywordAdapter collectAdapter = new KeywordAdapter(this, new ArrayList(), 1);
    public final KeywordAdapter vodAdapter = new KeywordAdapter(this, new ArrayList(), 2);
    public final KeywordAdapter resultAdapter = new KeywordAdapter(this, new ArrayList(), 4);
    public final DetailViewModel.State resultState = new DetailViewModel.State();
    public final SearchController controller = new SearchController(this);
    /**
     * Null until onCreate assigns it, which onKeywordCount checks before changing visibility.
     */
    public RecyclerView keywordView;

    public static void start(Activity activity, String keyword) {
        // The keyword extra is read back in onCreate and given to both the task runner and the
        // search.
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        keywordView = addList(root, keywordAdapter);
        addList(root, collectAdapter);
        addList(root, vodAdapter);
        addList(root, resultAdapter);
        Button more = new Button(this);
        more.setText("更多");
        more.setOnClickListener(v -> controller.more());
        root.addView(more);
        setContentView(root);
        // Values must be Results, or the cast throws ClassCastException; clearing first means
        // results replace rather than accumulate.
        resultState.observe(this, value -> {
            vodAdapter.items.clear();
            vodAdapter.addAll(((Result) value).getList());
        });
        // The saved keywords come first, so that a repeated one moves to the front.
        keywordAdapter.items.addAll(App.instance.gson.fromJson(CatUtils.getString("keyword", "[]"), List.class));
        String keyword = getIntent().getStringExtra("keyword");
        new TaskRunner(this, keyword, 19).run();
        controller.search(keyword);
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
        // Zero hides the list with GONE so it takes no space; any positive count shows it again.
        if (keywordView != null) keywordView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    // The entry's whole list replaces the shown one; paging starts again for it.
    @Override
    public void onCollectClick(Collect item) {
        new TaskRunner(this, item.getList(), 18).run();
        controller.page = 1;
        resultAdapter.items.clear();
        resultAdapter.notifyChanged();
    }

    // Started for a result, so that the detail screen closes itself when the item is gone.
    @Override
    public void onVodClick(Vod item) {
        // The vod must carry a site, or getSite().getKey() throws NullPointerException.
        Intent intent = new Intent(this, DetailActivity.class).putExtra("id", item.getVodId()).putExtra("key", item.getSite().getKey());
        // Request code 1000 identifies this launch when its result comes back.
        startActivityForResult(intent.putExtra("name", item.getVodName()).putExtra("pic", item.getVodPic()), 1000);
    }
}
