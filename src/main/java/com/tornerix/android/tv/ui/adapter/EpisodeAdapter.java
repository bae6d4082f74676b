/*
 * Shows one text row per episode and remembers the selected index; a tap stores that row's index,
 * tells the listener, then redraws every row so the highlight moves to it.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Episode;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final EpisodeListener listener;
    public final int kind;
    public final List<Episode> items = new ArrayList<>();
    /**
     * Starts at 0, so the first episode is highlighted before any tap.
     */
    public int position;

    public EpisodeAdapter(EpisodeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public int getPosition() {
        return position;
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
        Episode item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.getName());
        // Example: with row 0 selected, tapping row 3 sets position to 3, and the full redraw
        // clears row 0 and selects row 3.
        view.setSelected(position == this.position);
        view.setOnClickListener(v -> {
            this.position = position;
            listener.onEpisodeClick(item);
            notifyDataSetChanged();
        });
    }
}
