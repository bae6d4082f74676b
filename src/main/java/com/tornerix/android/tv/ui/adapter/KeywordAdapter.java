/*
 * Shows items of several types in one two-column row, with kind deciding how an item is read and
 * what a tap does: 0 flags, 1 collects, 2 and 4 videos, 5 download tasks, 6 classes, anything else
 * its string form. position marks the selected row, highlighted only for kinds 0, 1 and 6, and the
 * flag and collect getters cast the item at that index, so they assume the list holds that type.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Collect;
import com.tornerix.android.tv.bean.DownloadTask;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.Vod;

import java.util.ArrayList;
import java.util.List;

public final class KeywordAdapter extends RecyclerView.Adapter {

    public final int kind;
    public final Object listener;
    public final List items;
    public int position;

    public KeywordAdapter(FlagListener listener) {
        // Kind 0 with a new empty list, for flags.
        this(listener, new ArrayList(), 0);
    }

    public KeywordAdapter(Object listener, List items, int kind) {
        this.kind = kind;
        this.listener = listener;
        // The given list itself is kept, so rows the caller adds to it appear after the next
        // notify.
        this.items = items;
    }

    public int getPosition() {
        return position;
    }

    public void setActivated(Flag item) {
        for (Object flag : items) {
            ((Flag) flag).setActivated(flag == item);
        }
        // Activation is marked by identity, while the index comes from indexOf; an item not in the
        // list gives -1, after which getActivated throws.
        position = items.indexOf(item);
        notifyDataSetChanged();
    }

    public Flag find(String name) {
        for (Object flag : items) {
            if (((Flag) flag).getFlag().equals(name)) return (Flag) flag;
        }
        // With no name match the first flag is returned; an empty list throws
        // IndexOutOfBoundsException.
        return (Flag) items.get(0);
    }

    public Flag getActivated() {
        return (Flag) items.get(position);
    }

    public Collect getSelected() {
        return (Collect) items.get(position);
    }

    public void addAll(List list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void refresh(int count) {
        notifyDataSetChanged();
    }

    public void notifyRemoved(int index) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(16, 8, 16, 8);
        // Width 0 with weight 1 lets the label fill the row and push the wrap-content action text
        // to the right edge.
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView text = (TextView) row.getChildAt(0);
        TextView action = (TextView) row.getChildAt(1);
        // Only download rows show the action text.
        action.setVisibility(kind == 5 ? View.VISIBLE : View.GONE);
        row.setSelected(position == this.position && (kind == 0 || kind == 1 || kind == 6));
        switch (kind) {
            case 0:
                text.setText(((Flag) item).getFlag());
                // A flag tap leaves position alone; the highlight moves only when setActivated is
                // called.
                row.setOnClickListener(v -> ((FlagListener) listener).onFlagClick((Flag) item));
                return;
            case 1:
                text.setText(((Collect) item).getSite().getName());
                row.setOnClickListener(v -> {
                    // position changes and rows redraw before the host hears of the tap, so
                    // getSelected inside onCollectClick already returns this collect.
                    this.position = position;
                    notifyDataSetChanged();
                    ((AdapterHost) listener).onCollectClick((Collect) item);
                });
                return;
            case 2:
            case 4:
                text.setText(((Vod) item).getVodName());
                // Without an AdapterHost listener, video rows get no tap handler.
                if (listener instanceof AdapterHost) row.setOnClickListener(v -> ((AdapterHost) listener).onVodClick((Vod) item));
                return;
            case 5:
                DownloadTask task = (DownloadTask) item;
                TaskListener tasks = (TaskListener) listener;
                // Status 1 or 2 counts as running. Example: status 3 at 45% shows "开始" and a tap
                // starts the task, status 1 shows "暂停" and a tap stops it, and at 100% the label
                // is empty and a tap does nothing. running is fixed at bind time, so a tap acts on
                // the state last drawn.
                boolean running = task.getTaskStatus() == 1 || task.getTaskStatus() == 2;
                text.setText(task.getFileName() + "  " + task.getPercent() + "%");
                action.setText(running ? "暂停" : task.getPercent() >= 100 ? "" : "开始");
                action.setOnClickListener(v -> {
                    if (running) tasks.onStopTask(task);
                    else if (task.getPercent() < 100) tasks.onStartTask(task);
                });
                row.setOnClickListener(v -> tasks.onOpen(task));
                // Returning true consumes the long press, so a delete does not also trigger
                // onOpen.
                row.setOnLongClickListener(v -> {
                    tasks.onDelete(task);
                    return true;
                });
                return;
            case 6:
                text.setText(((com.tornerix.android.tv.bean.Class) item).getTypeName());
                return;
            default:
                // String.valueOf turns a null item into "null" instead of throwing.
                text.setText(String.valueOf(item));
        }
    }
}
