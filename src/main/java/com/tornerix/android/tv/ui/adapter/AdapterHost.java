/*
 * Callbacks a screen implements to hear keyword counts and taps on KeywordAdapter's collect and
 * video rows.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.Vod;

public interface AdapterHost {
    void onKeywordCount(int count);

    void onCollectClick(Collect item);

    void onVodClick(Vod item);
}
