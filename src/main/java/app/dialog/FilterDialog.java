/*
 * BaseDialog with a fixed title that also carries a PlaybackSource.
 */
package app.dialog;

import app.base.BaseDialog;
import app.model.PlaybackSource;

public final class FilterDialog extends BaseDialog {
    public PlaybackSource source;

    public FilterDialog() {
        super("筛选");
    }
}
