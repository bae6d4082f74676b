/*
 * Receives the episode tapped in an EpisodeAdapter.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Episode;

public interface EpisodeListener {
    void onEpisodeClick(Episode item);
}
