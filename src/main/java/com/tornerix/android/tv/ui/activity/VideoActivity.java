// Stand-in for the player engine (a renderer this program does not have): VideoActivity.Player keeps the url it was asked to play, whether it plays and its position; the screen shows the title under its danmaku and subtitle layers.
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.PipActions;

import androidx.media3.ui.SubtitleView;

import app.compat.CompatActivity;
import app.dispatch.TaskRunner;
import app.display.DanmakuConfig;
import app.model.PlaybackSource;
import app.util.Messages;

import com.bumptech.glide.c_2;

import java.io.File;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.host.ComponentHost;

public class VideoActivity extends CompatActivity {

    public Binding binding;
    public final DanmakuConfig danmakuContext = new DanmakuConfig();
    public boolean fullscreen;
    public final Player player = new Player();
    public final PlaybackSource source = new PlaybackSource();
    public SubtitleView subtitleView;
    public ComponentHost pip;

    public static void start(Activity activity, String path) {
        String url = path.startsWith("/") ? "file://" + path : path;
        start(activity, "push_agent", url, new File(path).getName(), null, null, false, false);
    }

    /**
     * Every argument travels as an intent extra; onCreate reads "name" for the title and "id" as
     * the url to open.
     */
    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean cast) {
        Intent intent = new Intent(activity, VideoActivity.class);
        // If a VideoActivity is already in the task, the activities above it are closed rather
        // than a second player stacking on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("mark", mark);
        intent.putExtra("collect", collect);
        intent.putExtra("cast", cast);
        // The caller gets request code 1000 back in onActivityResult.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView title = new TextView(this);
        // The title is added first, so the danmaku and subtitle layers added after it draw on top
        // of it.
        title.setText(getIntent().getStringExtra("name"));
        root.addView(title);
        binding = new Binding(new DanmakuView(this));
        root.addView(binding.danmaku);
        subtitleView = new SubtitleView(this);
        root.addView(subtitleView);
        LinearLayout buttons = new LinearLayout(this);
        Button subtitle = new Button(this);
        subtitle.setText("字幕");
        // Kind 29 is past the last numbered kind: TaskRunner's default, the subtitle dialog.
        subtitle.setOnClickListener(v -> new TaskRunner(this, subtitleView, 29).run());
        buttons.addView(subtitle);
        Button filter = new Button(this);
        filter.setText("筛选");
        // The filter task receives this activity's shared source, so whatever it changes stays
        // with the screen.
        filter.setOnClickListener(v -> new TaskRunner(this, source, 26).run());
        buttons.addView(filter);
        root.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        // Any kind but 6, 13, 21 and 23 is ComponentHost's picture-in-picture role.
        pip = new ComponentHost(0);
        Runnable play = () -> player.open(getIntent().getStringExtra("id"));
        // Playback starts through Messages rather than directly, and the runnable reads "id" from
        // the intent only when it runs.
        c_2.U(this, new Messages(this, play, 21, true));
        // Registering last means events arrive only once every view they touch exists; onDestroy
        // unregisters so EventBus stops holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // The picture-in-picture buttons, as ActionReceiver hands them on; the buttons follow the new state.
    @Subscribe
    public void onPipAction(String action) {
        // Play and pause set the flag, while rewind and forward move 10000 ms either way; any
        // other string returns before the PiP buttons are refreshed.
        if (PipActions.PLAY.equals(action) || PipActions.PAUSE.equals(action)) player.playing = PipActions.PLAY.equals(action);
        else if (PipActions.REWIND.equals(action) || PipActions.FORWARD.equals(action)) player.seek(PipActions.FORWARD.equals(action) ? 10000 : -10000);
        else return;
        pip.updatePipActions(this, player.playing);
    }

    // Leaving while it plays shrinks the video into picture-in-picture, sized like its view.
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // A paused or never-started video stays in place instead of shrinking.
        if (!player.playing) return;
        pip.updatePipActions(this, true);
        // A laid-out view of 1920 by 1080 yields a 16:9 window.
        pip.enterPipWithAspect(this, binding.danmaku.getWidth(), binding.danmaku.getHeight(), 0, false);
    }

    public static final class Binding {
        public final DanmakuView danmaku;

        public Binding(DanmakuView danmaku) {
            this.danmaku = danmaku;
        }
    }

    public static final class Player {
        public String url;
        public boolean playing;
        /**
         * Playback position in milliseconds, the unit seek works in.
         */
        public long position;

        public void open(String url) {
            this.url = url;
            // Opening always marks the player as playing, which onUserLeaveHint checks before
            // entering picture-in-picture.
            playing = true;
        }

        public void seek(long deltaMs) {
            // Rewinding never goes below zero: from 4000 ms a -10000 seek gives 0, while forward
            // seeks have no upper bound.
            position = Math.max(0, position + deltaMs);
        }
    }
}
