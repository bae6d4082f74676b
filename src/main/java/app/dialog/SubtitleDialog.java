package app.dialog;

import androidx.media3.ui.SubtitleView;

import app.base.BaseDialog;
import app.compat.CompatActivity;

public final class SubtitleDialog extends BaseDialog {
    public SubtitleView view;
    public boolean fullscreen;

    public void show(CompatActivity activity) {
        show(activity.fragmentManager(), null);
    }
}
