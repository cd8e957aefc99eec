/*
 * Shows an array of search tags using the same row layout as the hot keywords, and passes the
 * tapped tag to an optional listener. setTags keeps the given array and redraws every row; a null
 * array yields no rows.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class SearchTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's array itself, not a copy; it is null until setTags is called.
     */
    private String[] tags;
    private Context context;
    private OnTagClickListener listener;

    public SearchTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false);
        return new TagHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final TagHolder holder = (TagHolder) viewHolder;
        holder.tagText.setText(tags[position]);
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Ignored when no listener is set. The tag is read at the holder's current
                    // position rather than the bind-time one.
                    listener.onTagClick(tags[holder.getAdapterPosition()]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.length : 0;
    }

    private class TagHolder extends RecyclerView.ViewHolder {
        private final TextView tagText;

        TagHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.tv_search_tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String s);
    }

    public void setTags(String[] tags) {
        // Assigned by reference, so changes the caller makes to the array appear only after the
        // next rebind.
        this.tags = tags;
        notifyDataSetChanged();
    }
}
