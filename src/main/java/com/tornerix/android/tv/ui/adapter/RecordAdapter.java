/*
 * Lists history or favourite records by video name; items holds History or Keep objects, and when
 * a listener is set, taps go to HistoryActivity.onHistoryClick.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.ui.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class RecordAdapter extends RecyclerView.Adapter {

    public final List<Object> items = new ArrayList<>();
    public final HistoryActivity listener;
    public boolean editMode;

    // Rows of a null listener (the favourites) take no tap.
    public RecordAdapter(HistoryActivity listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 8, 16, 8);
        return new RecyclerView.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Anything that is not a History is cast to Keep, so any other item type throws
        // ClassCastException.
        String name = item instanceof History ? ((History) item).getVodName() : ((Keep) item).getVodName();
        ((TextView) holder.itemView).setText(name);
        // The tap casts to History, so an adapter with a listener must hold History items only.
        if (listener != null) holder.itemView.setOnClickListener(v -> listener.onHistoryClick((History) item));
    }
}
