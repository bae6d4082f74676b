/*
 * Switches a frame between its content, a spinner and an empty-data text by state number: 2 shows
 * the spinner, 3 the empty text, and 1 the other children.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressLayout extends FrameLayout {

    /**
     * Before the first setState nothing is hidden, whatever this field holds.
     */
    public int state = 1;
    public ProgressBar progressBar;
    public TextView emptyView;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
        // The spinner and empty text are made on the first call and added after any inflated
        // children.
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            addView(progressBar, new LayoutParams(-2, -2, Gravity.CENTER));
            addView(emptyView, new LayoutParams(-2, -2, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: state 2 shows only the spinner, and an unknown state such as 4 hides every
            // child.
            boolean shown = child == progressBar ? state == 2 : child == emptyView ? state == 3 : state == 1;
            child.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showState(int state) {
        setState(state);
    }
}
