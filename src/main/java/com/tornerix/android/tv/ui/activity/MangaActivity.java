/*
 * Declares an activity whose getBinding returns null, supplying no view binding.
 */
package com.tornerix.android.tv.ui.activity;

import viewbinding.Callback;

import base.BaseActivity;

public class MangaActivity extends BaseActivity {

    @Override
    public final Callback getBinding() {
        return null;
    }
}
