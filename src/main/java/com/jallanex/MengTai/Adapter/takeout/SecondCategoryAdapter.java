/*
 * Lists fifteen sub-category tiles with one selection held in selectedPosition. The whole
 * FrameLayout container, not just the title, carries the selected state and the click handler.
 * Tapping anywhere on a tile selects it and rebinds the full list to move the highlight.
 */
package com.jallanex.MengTai.Adapter.takeout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class SecondCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts at 0, so the first tile is selected before any tap.
     */
    private int selectedPosition = 0;

    public SecondCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_category_second, parent, false);
        return new SecondCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SecondCategoryViewHolder viewHolder = (SecondCategoryViewHolder) holder;
        viewHolder.container.setSelected(selectedPosition == position);
        viewHolder.titleView.setText("小分类" + position);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the holder's current row at click time. Rebinding all
                // rows clears the selected state of the previous tile.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count; titles are numbered 0 to 14 from the position.
        return 15;
    }

    private class SecondCategoryViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout container;
        private TextView titleView;

        SecondCategoryViewHolder(View view) {
            super(view);
            container = (FrameLayout) view.findViewById(R.id.fl_take_out_category);
            titleView = (TextView) view.findViewById(R.id.tv_take_out_category_second_title);
        }
    }
}
