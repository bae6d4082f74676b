// Stand-in for androidx.recyclerview: a LinearLayout that creates and binds one item view per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {

    public static final int VERTICAL = 1;

    public Adapter adapter;
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Views are rebuilt in place, so a fixed size and an animator change nothing here.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(Object animator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observable.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.observable.view = this;
        rebuild();
    }

    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child != null) child.requestRectangleOnScreen(new Rect(0, 0, child.getWidth(), child.getHeight()), true);
    }

    /**
     * Unlike the library, which creates only the visible rows and recycles holders, this builds a
     * fresh holder for every position on each call and always passes view type 0.
     */
    public void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            LayoutParams params = new LayoutParams(getOrientation() == VERTICAL ? -1 : -2, -2);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            addView(holder.itemView, params);
        }
    }

    public abstract static class Adapter {
        public final AdapterObservable observable = new AdapterObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static final class AdapterObservable {
        public RecyclerView view;

        public void notifyChanged() {
            if (view != null) view.rebuild();
        }

        /**
         * Any insertion rebuilds every item here, where the library updates only the inserted
         * range.
         */
        public void notifyInserted(int start, int count) {
            notifyChanged();
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }
}
