package app.search;

import app.config.ConfigConstants;
import app.dispatch.TaskRunner;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.activity.CollectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchController {
    public final CollectActivity activity;
    public String keyword;
    public int page;

    public SearchController(CollectActivity activity) {
        this.activity = activity;
    }

    // Entry 0 ("all") gathers every result; each searchable site of the loaded config (all but
    // those whose searchable is 0) gets its own entry and is searched in the background.
    public void search(String keyword) {
        this.keyword = keyword;
        // A new keyword always restarts paging at page 1.
        page = 1;
        List items = activity.collectAdapter.items;
        // The "all" entry must stay at index 0, because more() skips index 0 when it gathers
        // sites.
        items.add(new Collect(Site.get("all", "全部"), new ArrayList<>()));
        for (Site site : ConfigConstants.vod.sites) {
            // A null searchable counts as searchable; only an explicit 0 skips the site.
            if (Integer.valueOf(0).equals(site.getSearchable())) continue;
            items.add(new Collect(site, new ArrayList<>()));
            // Each site has its own background task and posts its own result, so results arrive in
            // no fixed order.
            App.execute(() -> {
                Result result = search(site, "1");
                App.post(new TaskRunner(activity, result, 17));
            });
        }
        activity.collectAdapter.notifyChanged();
    }

    // The next page of the selected entry's site, or of every site while "all" is selected.
    public void more() {
        List<Collect> items = activity.collectAdapter.items;
        boolean all = "all".equals(activity.collectAdapter.getSelected().getSite().getKey());
        // Copied so the background task reads a snapshot rather than the adapter's live list.
        List<Collect> from = new ArrayList<>(all ? items.subList(1, items.size()) : Collections.singletonList(activity.collectAdapter.getSelected()));
        // Page is advanced on the calling thread before the task starts, so quick repeated calls
        // ask for successive pages.
        String pg = String.valueOf(++page);
        App.execute(() -> {
            List<Vod> list = new ArrayList<>();
            for (Collect collect : from) list.addAll(search(collect.getSite(), pg).getList());
            // Kind 21 is used when "all" was selected and 20 otherwise.
            App.post(new TaskRunner(this, list, all ? 21 : 20));
        });
    }

    // A site whose spider fails or answers nothing gives an empty result.
    private Result search(Site site, String pg) {
        Result result = null;
        try {
            result = App.instance.gson.fromJson(site.spider().searchContent(keyword, false, pg), Result.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This also covers spider text that parses to null, so the loop below never sees a null
        // result.
        if (result == null) result = Result.list(null);
        // Each vod is tagged with the site it came from, so merged "all" lists keep their origin.
        for (Vod vod : result.getList()) vod.setSite(site);
        return result;
    }
}
