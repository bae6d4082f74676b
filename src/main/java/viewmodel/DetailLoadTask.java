/*
 * A Callable that looks up a site by key, asks its spider for the detail content of one id, and
 * parses the JSON it returns into a Result.
 */
package viewmodel;

import app.config.ConfigConstants;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class DetailLoadTask implements Callable<Result> {

    public final String key;
    public final String id;

    public DetailLoadTask(DetailViewModel model, String key, String id) {
        this.key = key;
        this.id = id;
    }

    @Override
    public Result call() throws Exception {
        Site site = ConfigConstants.vod.getSite(key);
        // When run through DetailViewModel.execute, this message is posted to that model's error
        // State.
        if (site.isEmpty()) throw new IllegalStateException("site not found: " + key);
        String json = site.spider().detailContent(Collections.singletonList(id));
        Result result = App.instance.gson.fromJson(json, Result.class);
        // A null parse becomes Result.list(null), so call never returns null.
        return result == null ? Result.list(null) : result;
    }
}
