package com.tornerix.android.tv.ui.adapter;

public interface AdapterHost {
    void onKeywordCount(int count);
}
