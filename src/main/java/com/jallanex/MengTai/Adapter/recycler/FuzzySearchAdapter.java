/*
 * Shows an array of suggestion strings as a tappable list, one text row per entry, and passes the
 * tapped string to the listener given at construction. setItems swaps in a new array and redraws
 * all rows; until it is called the list has no rows.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class FuzzySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnFuzzyClickListener listener;
    /**
     * Holds the caller's array itself, not a copy; it is null until setItems runs, and
     * getItemCount treats null as zero rows.
     */
    private String[] items;

    public FuzzySearchAdapter(Context context, OnFuzzyClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_fuzzy, parent, false);
        return new FuzzyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FuzzyHolder holder = (FuzzyHolder) viewHolder;
        holder.nameText.setText(items[position]);
        // The listener is called without a null check, so the one passed to the constructor must
        // not be null.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position rather than the bind-time one, so a tap
                // after a data change reports the string now at that row; NO_POSITION means the
                // row is no longer bound, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onFuzzyClick(items[pos]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length : 0;
    }

    private class FuzzyHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;

        FuzzyHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_search_fuzzy);
        }
    }

    public void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnFuzzyClickListener {

        void onFuzzyClick(String s);
    }
}
