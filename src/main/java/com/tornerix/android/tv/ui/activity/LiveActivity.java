// LiveActivity.Players is a stand-in for the live player: it keeps the url it was asked to play.
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.compat.CompatActivity;
import app.config.ConfigConstants;
import app.ui.ActivityHost;

import base.VideoActivityRef;

import com.tornerix.android.tv.bean.Live;

public class LiveActivity extends CompatActivity implements ActivityHost, VideoActivityRef {

    public final Players players = new Players();
    public String query;
    public boolean loginPending;
    public boolean handled;
    public TextView list;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new TextView(this);
        setContentView(list);
        refresh();
    }

    public void onQuery(String query) {
        this.query = query;
        refresh();
    }

    public void refresh() {
        if (list == null) return;
        StringBuilder text = new StringBuilder();
        for (Live live : ConfigConstants.live.items()) {
            if (TextUtils.isEmpty(query) || live.getName().contains(query)) text.append(live.getName()).append('\n');
        }
        list.setText(text);
    }

    public static final class Players {
        public String url;
        public boolean external;

        public boolean isExternal() {
            return external;
        }

        public void open(Activity activity, CharSequence text) {
            url = text.toString();
        }
    }
}
