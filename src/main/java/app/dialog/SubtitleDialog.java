/*
 * BaseDialog with a fixed title that carries a SubtitleView, a PlaybackSource and a fullscreen
 * flag.
 */
package app.dialog;

import androidx.media3.ui.SubtitleView;

import app.base.BaseDialog;
import app.compat.CompatActivity;
import app.model.PlaybackSource;

public final class SubtitleDialog extends BaseDialog {
    public SubtitleView view;
    public PlaybackSource source;
    public boolean fullscreen;

    public SubtitleDialog() {
        super("字幕");
    }

    /**
     * Shows through the activity's own fragment manager with a null tag; BaseDialog builds the
     * alert only when it gets an activity.
     */
    public void show(CompatActivity activity) {
        show(activity.fragmentManager(), null);
    }
}
