/*
 * Lists ten main-category titles with single selection. onBindViewHolder marks a title selected
 * only at selectedPosition. A click stores that row's position and rebinds the whole list, so
 * exactly one title shows as selected.
 */
package com.jallanex.MengTai.Adapter.takeout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class FirstCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts at 0, so the first category is selected before any tap.
     */
    private int selectedPosition = 0;

    public FirstCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_category_first, parent, false);
        return new FirstCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FirstCategoryViewHolder viewHolder = (FirstCategoryViewHolder) holder;
        viewHolder.titleView.setSelected(selectedPosition == position);
        viewHolder.titleView.setText("主分类" + position);
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses getAdapterPosition at click time because the bound position can be stale
                // after recycling. The full rebind clears the previous highlight.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    private class FirstCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        FirstCategoryViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_take_out_category_first);
        }
    }
}
