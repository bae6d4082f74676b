/*
 * Shows the detail page for one item. It checks the inflated layout, sets up a flag list and an
 * episode list, then asks a DetailViewModel to load data for the launching intent's "key" and "id"
 * extras. Results reach a CallbackDispatcher through the view model's result LiveData, and errors
 * reach an ErrorToastObserver through its error LiveData. Tapping a flag activates it and swaps
 * the episode list for that flag's episodes, using the binding field that getBinding fills.
 */
package com.tornerix.android.tv.ui.activity;

import app.tv.support.CallbackDispatcher;

import com.tornerix.android.tv.R;
import viewmodel.DetailLoadTask;
import viewmodel.DetailViewModel;

import viewbinding.Callback;

import android.os.Bundle;
import android.support.v4.media.session.q;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.data.ErrorToastObserver;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.adapter.EpisodeAdapter;
import com.tornerix.android.tv.ui.adapter.EpisodeListener;
import com.tornerix.android.tv.ui.adapter.FlagListener;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.imageview.ShapeableImageView;

import base.BaseActivity;

import databinding.ActivityDetailBinding;

import decoration.SpacingDecoration;

import app.config.LocalConfig;

import viewutil.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity implements FlagListener, EpisodeListener {

    public KeywordAdapter flagAdapter;
    public EpisodeAdapter episodeAdapter;

    public ActivityDetailBinding binding;
    public DetailViewModel viewModel;

    public History history;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Callback getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_detail, null, false);
        // id always holds the view being looked up at that step, so a null lookup ends the chain
        // with that id. For example, if detail_flag is absent, the message ends with detail_flag's
        // resource name.
        int id = R.id.detail_content;
        TextView view1 = (TextView) ViewBinder.findChildViewById(view, R.id.detail_content);
        if (view1 != null) {
            id = R.id.detail_director;
            TextView view2 = (TextView) ViewBinder.findChildViewById(view, R.id.detail_director);
            if (view2 != null) {
                id = R.id.detail_episode;
                RecyclerView view3 = (RecyclerView) ViewBinder.findChildViewById(view, R.id.detail_episode);
                if (view3 != null) {
                    id = R.id.detail_flag;
                    RecyclerView view4 = (RecyclerView) ViewBinder.findChildViewById(view, R.id.detail_flag);
                    if (view4 != null) {
                        id = R.id.detail_info;
                        // detail_info is only checked for presence; it is not passed into the
                        // binding.
                        if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.detail_info) != null) {
                            id = R.id.detail_name;
                            TextView view5 = (TextView) ViewBinder.findChildViewById(view, R.id.detail_name);
                            if (view5 != null) {
                                id = R.id.detail_pic;
                                ShapeableImageView view6 = (ShapeableImageView) ViewBinder.findChildViewById(view, R.id.detail_pic);
                                if (view6 != null) {
                                    id = R.id.detail_progress;
                                    ProgressLayout layout = (ProgressLayout) ViewBinder.findChildViewById(view, R.id.detail_progress);
                                    if (layout != null) {
                                        id = R.id.detail_site;
                                        TextView view7 = (TextView) ViewBinder.findChildViewById(view, R.id.detail_site);
                                        if (view7 != null) {
                                            // Assigning the field as well as returning it gives
                                            // initView and onFlagClick their view references.
                                            return binding = new ActivityDetailBinding((LinearLayout) view, view1, view2, view3,
                                                    view4, view5, view6, layout, view7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        binding.progress.setState(2);
        binding.flag.setHasFixedSize(true);
        binding.flag.setItemAnimator(null);
        binding.flag.addItemDecoration(new SpacingDecoration(-1, 8));
        // Both adapters are kept in fields because onFlagClick needs flagAdapter for activation
        // and position, and episodeAdapter for its item list.
        binding.flag.setAdapter(flagAdapter = new KeywordAdapter(this));
        binding.episode.setHasFixedSize(true);
        binding.episode.setItemAnimator(null);
        binding.episode.setAdapter(episodeAdapter = new EpisodeAdapter(this, 1));
        // The view model is fetched with this activity as its ViewModelStoreOwner, and both
        // observers are attached before the load starts.
        final DetailViewModel current = viewModel = new q((ViewModelStoreOwner) this).get(DetailViewModel.class);
        current.result.observe(this, new CallbackDispatcher(this, 8));
        viewModel.error.observe(this, new ErrorToastObserver());
        final String id = getIntent().getStringExtra("id");
        String pu = getIntent().getStringExtra("key");
        // DetailLoadTask receives the "key" extra before "id", the reverse of the order they are
        // read here.
        current.execute(current.result, new DetailLoadTask(current, pu, id));
    }

    public final String getTaskKey() {
        // Joins the "key" extra, the "id" extra and LocalConfig.getCid() with "@@@" between them,
        // so key "a", id "7" and cid 3 give "a@@@7@@@3".
        return getIntent().getStringExtra("key").concat("@@@").concat(getIntent().getStringExtra("id")).concat("@@@")
                + LocalConfig.getCid();
    }

    public final void bindText(TextView view, int resId, String text) {
        // An empty text hides the view. A positive resId formats the text into that string
        // resource, while the tag always keeps the raw text, so resId 0 with "Tom" sets both text
        // and tag to "Tom".
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        String t = resId > 0 ? getString(resId, text) : text;
        view.setText(t);
        view.setTag(text);
    }

    @Override
    public final void onFlagClick(Flag item) {
        // Clicking the flag that is already active does nothing, so the episode list is not
        // rebuilt.
        if (item.isActivated()) return;
        flagAdapter.setActivated(item);
        binding.flag.scrollToPosition(flagAdapter.getPosition());
        final List<Episode> eps = item.getEpisodes();
        // A flag with no episodes hides the episode list instead of showing it empty.
        binding.episode.setVisibility(eps.isEmpty() ? View.GONE : View.VISIBLE);
        EpisodeAdapter adapter = episodeAdapter;
        // The adapter's own item list is edited in place, so items must be an ArrayList for this
        // cast. notifyDataSetChanged is used because every row may change.
        ArrayList it = (ArrayList) adapter.items;
        it.clear();
        it.addAll(eps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onEpisodeClick(Episode item) {
    }
}
