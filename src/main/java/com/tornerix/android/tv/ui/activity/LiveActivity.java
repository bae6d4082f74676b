// LiveActivity.Players is a stand-in for the live player: it keeps the url it was asked to play.
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.SubtitleView;

import app.auth.AuthRequestTask;
import app.compat.CompatActivity;
import app.config.ConfigConstants;
import app.database.DatabaseCallback;
import app.dispatch.TaskRunner;
import app.ui.ActivityHost;
import app.ui.LiveSearchListener;
import app.util.Messages;

import base.VideoActivityRef;

import com.bumptech.glide.c_2;
import com.github.catvod.utils.b_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Live;

public class LiveActivity extends CompatActivity implements ActivityHost, VideoActivityRef {

    public final Players players = new Players();
    public final LiveSearchListener search = new LiveSearchListener(this);
    /**
     * Filter text set by onQuery; null or empty shows every channel.
     */
    public String query;
    public boolean loginPending;
    public boolean handled;
    public EditText searchView;
    public SubtitleView subtitleView;
    public LinearLayout list;

    /**
     * Starts the screen with a bare intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchView = new EditText(this);
        searchView.addTextChangedListener(search);
        root.addView(searchView);
        Button subtitle = new Button(this);
        subtitle.setText("字幕");
        // The lambda reads subtitleView when clicked, not when created, so it gets the view
        // assigned further down in onCreate.
        subtitle.setOnClickListener(view -> new TaskRunner(this, subtitleView, 23).run());
        root.addView(subtitle);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        subtitleView = new SubtitleView(this);
        root.addView(subtitleView);
        setContentView(root);
        // The first refresh lists every channel, because query is still null.
        refresh();
        // The membership is checked on every open; a failure shows its message and the login screen.
        loginPending = true;
        App.execute(new AuthRequestTask(b_2.m("auth_token", ""), new DatabaseCallback(this), 0));
    }

    public void onQuery(String query) {
        this.query = query;
        refresh();
    }

    public void refresh() {
        // Returns early while the list view does not exist yet, which is the case before onCreate
        // builds it.
        if (list == null) return;
        // Each refresh rebuilds all rows from scratch, so narrowing or widening the query leaves
        // no stale rows behind.
        list.removeAllViews();
        for (Live live : ConfigConstants.live.items()) {
            // Matching is a case-sensitive substring test: the query "CC" keeps "CCTV-1" but drops
            // "cctv-1".
            if (!TextUtils.isEmpty(query) && !live.getName().contains(query)) continue;
            TextView row = new TextView(this);
            row.setText(live.getName());
            // Each row's listener captures its own Live, so a tap acts on that row's url.
            row.setOnClickListener(view -> c_2.U(this, new Messages(this, new TaskRunner(this, live.getUrl(), 24), 18, true)));
            list.addView(row);
        }
    }

    public static final class Players {
        public String url;
        public boolean external;

        public boolean isExternal() {
            return external;
        }

        public void open(Activity activity, CharSequence text) {
            // Each call replaces the url; a null text throws here.
            url = text.toString();
        }
    }
}
