/*
 * Receives the flag tapped in a kind 0 KeywordAdapter.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Flag;

public interface FlagListener {
    void onFlagClick(Flag item);
}
