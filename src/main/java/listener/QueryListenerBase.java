package listener;

import android.text.Editable;
import android.text.TextWatcher;

// A search box's query listener: each change of its text is a new query, and an emptied box closes the search.
public abstract class QueryListenerBase implements TextWatcher {

    public abstract void onSearchChanged(CharSequence text);

    public abstract void onSearchClosed();

    /**
     * Before and during the change nothing happens; all work is done after the edit.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Checked after every edit, so clearing the box closes the search rather than sending an
        // empty query.
        if (text.length() == 0) {
            onSearchClosed();
        } else {
            onSearchChanged(text);
        }
    }
}
