/*
 * A TextView tied to one TabEntry; update copies the entry's current text into the view, so call
 * it after changing that text.
 */
package tab;

import android.content.Context;
import android.widget.TextView;

public final class TabEntryView extends TextView {

    public final TabEntry tab;

    public TabEntryView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
    }

    public void update() {
        setText(tab.text);
    }
}
