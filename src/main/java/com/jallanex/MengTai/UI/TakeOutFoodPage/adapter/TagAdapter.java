/*
 * Shows comment filter tags with exactly one tag marked as selected. A tap stores that row's
 * adapter position and rebinds all rows, which moves the selected state to the tapped tag.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class TagAdapter extends RecyclerView.Adapter {

    /**
     * Not initialized, so Java's default of 0 applies and the first tag starts selected before any
     * tap.
     */
    private int selectedPosition;
    private Context context;
    private String[] tags;

    public TagAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_comment_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // Set on every bind, so a recycled holder never keeps the state of another tag.
        tagViewHolder.tagText.setSelected(selectedPosition == position);
        tagViewHolder.tagText.setText(tags[position]);
        tagViewHolder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = holder.getAdapterPosition();
                // Rebinds every row so the previously selected tag loses its selected state.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.length;
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {

        private TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_take_out_comment_tag);
        }
    }
}
