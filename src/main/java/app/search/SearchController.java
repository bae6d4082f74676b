package app.search;

import com.tornerix.android.tv.ui.activity.CollectActivity;

public final class SearchController {
    public final CollectActivity activity;

    public SearchController(CollectActivity activity) {
        this.activity = activity;
    }
}
