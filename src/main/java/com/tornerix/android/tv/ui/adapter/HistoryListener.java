package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.History;

public interface HistoryListener {
    void onHistoryClick(History item);
}
