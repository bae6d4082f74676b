package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.compat.CompatActivity;
import app.display.DanmakuConfig;

import java.io.File;

import master.flame.danmaku.ui.widget.DanmakuView;

// The player engine is not part of this program: the screen shows the title under its danmaku layer.
public class VideoActivity extends CompatActivity {

    public Binding binding;
    public final DanmakuConfig danmakuContext = new DanmakuConfig();
    public boolean fullscreen;

    public static void start(Activity activity, String path) {
        String url = path.startsWith("/") ? "file://" + path : path;
        start(activity, "push_agent", url, new File(path).getName(), null, null, false, false);
    }

    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("mark", mark);
        intent.putExtra("collect", collect);
        intent.putExtra("cast", cast);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("name"));
        root.addView(title);
        binding = new Binding(new DanmakuView(this));
        root.addView(binding.danmaku);
        setContentView(root);
    }

    public static final class Binding {
        public final DanmakuView danmaku;

        public Binding(DanmakuView danmaku) {
            this.danmaku = danmaku;
        }
    }
}
