/*
 * Shows the six fixed labels in tags, one per row, with one selected at a time. The title whose
 * position equals selectedPosition is marked selected. Tapping a title moves the selection there
 * and rebinds every row.
 */
package com.jallanex.MengTai.Adapter.takeout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class TagAdapter extends RecyclerView.Adapter {

    /**
     * Both the item count and the labels come from this array, so adding or removing an entry
     * changes the list length.
     */
    private String[] tags = new String[]{"小吃", "西餐", "中餐", "甜点", "简餐", "茶点"};
    private Context context;
    /**
     * Starts at 0, so the first tag is selected until a tap.
     */
    private int selectedPosition = 0;


    public TagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_category_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        viewHolder.titleView.setSelected(selectedPosition == position);
        viewHolder.titleView.setText(tags[position]);
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's live position on click rather than the bound one; the full
                // rebind clears the old selection.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.length;
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TagViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_take_out_category_tag);
        }
    }
}
