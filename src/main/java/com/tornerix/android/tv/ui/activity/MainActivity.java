/*
 * Runs the main screen: it inflates a layout with a title and bottom navigation, selects the home
 * tab, then requests the auth result in the background. When the result arrives it loads the
 * server config, runs follow-up work on it, may pass it on for an upgrade, and opens the login
 * screen when login is forced and no token is present. Navigator maps tab indexes to navigation
 * items and titles.
 */
package com.tornerix.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.AuthCallback;
import app.auth.AuthResponse;
import app.auth.AuthResultTask;
import app.dispatch.TaskRunner;
import app.holder.TypedHolder;
import app.tv.support.CallbackDispatcher;
import app.util.Messages;

import base.BaseActivity;

import com.github.catvod.utils.b_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import navigation.ItemSelectedListener;

import viewbinding.Callback;

public class MainActivity extends BaseActivity implements AuthCallback, ItemSelectedListener {

    /**
     * Index 0 maps to the video tab and the home title in Navigator.select.
     */
    public static final int DEFAULT_INDEX = 0;

    public Binding binding;
    public Navigator navigator;

    public static final class Binding implements Callback {

        public final LinearLayout root;
        public final TextView title;
        public final BottomNavigationView navigation;

        public Binding(LinearLayout root) {
            this.root = root;
            // Both views are looked up once here; a layout without these ids leaves them null.
            this.title = root.findViewById(R.id.main_title);
            this.navigation = root.findViewById(R.id.main_navigation);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public final class Navigator {

        public void select(int index) {
            // Index 1 picks settings and 4 picks history; any other value, such as 0 or 2, falls
            // back to the video tab, and the title follows the same mapping.
            binding.navigation.selectedItemId = index == 1 ? R.id.navigation_setting : index == 4 ? R.id.navigation_history : R.id.navigation_vod;
            binding.title.setText(index == 1 ? R.string.main_setting : index == 4 ? R.string.main_history : R.string.home);
        }
    }

    @Override
    public final Callback getBinding() {
        // Each call inflates a fresh layout and replaces the stored binding, which Navigator and
        // initEvent read afterwards.
        return binding = new Binding((LinearLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false));
    }

    @Override
    public final boolean hasTitleBar() {
        return false;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        navigator = new Navigator();
        navigator.select(DEFAULT_INDEX);
        App.execute(new AuthResultTask(this, 1));
    }

    @Override
    public final void initEvent() {
        binding.navigation.selectedListener = this;
    }

    @Override
    public void onSuccess(Object data) {
        AuthResponse response = (AuthResponse) data;
        // A result that arrives after the screen began finishing is dropped, so nothing is started
        // from an activity on its way out.
        if (isFinishing()) {
            return;
        }
        new CallbackDispatcher(this, 0).loadServerConfig(response);
        new TaskRunner(this, response, 11).run();
        if (response.upgrade != null && com.bumptech.glide.d.shouldUpgrade(response.upgrade)) {
            new TypedHolder(this, 22).onSuccess(response);
        }
        // All three must hold: login forced by the system settings, the response not authorized,
        // and an empty value under "auth_token".
        if (response.getSystem().forceLogin && !response.isAuthorized() && b_2.m("auth_token", "").isEmpty()) {
            LoginActivity.start(this);
        }
    }

    @Override
    public void onError(String err) {
        Messages.showToast(err);
    }
}
