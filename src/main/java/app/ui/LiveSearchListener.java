/*
 * Search listener that shows each changed search text as a toast. When the search closes, it calls
 * onQuery(null) on the host, which must be a LiveActivity or the cast throws ClassCastException.
 */
package app.ui;

import app.util.Messages;
import base.VideoActivityRef;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import listener.QueryListenerBase;

public final class LiveSearchListener extends QueryListenerBase {
    public final VideoActivityRef host;

    public LiveSearchListener(VideoActivityRef videoActivityRef) {
        this.host = videoActivityRef;
    }

    @Override
    public final void onSearchChanged(CharSequence charSequence) {
        Messages.showToast(charSequence.toString());
    }

    @Override
    public final void onSearchClosed() {
        ((LiveActivity) ((ActivityHost) this.host)).onQuery(null);
    }
}
