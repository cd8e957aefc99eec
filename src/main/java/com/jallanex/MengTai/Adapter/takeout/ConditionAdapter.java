/*
 * Shows a fixed list of eight condition rows with a single selection. Each row's title is marked
 * selected, and its select icon shown, only at selectedPosition. Tapping a row moves the selection
 * there and rebinds every row. Row titles are built from the position, not from any data.
 */
package com.jallanex.MengTai.Adapter.takeout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class ConditionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Index of the one highlighted row; it starts at 0, so the first row is selected before any
     * tap.
     */
    private int selectedPosition = 0;

    public ConditionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_home_condition_linear, parent, false);
        return new ConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ConditionViewHolder conditionHolder = (ConditionViewHolder) holder;
        conditionHolder.titleView.setSelected(selectedPosition == position);
        conditionHolder.selectIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        conditionHolder.titleView.setText("这是分类条件" + position);
        conditionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current adapter position is read at click time, not the captured
                // position, because the holder may have been recycled for another row.
                // notifyDataSetChanged then redraws all rows, so the old row loses its highlight
                // and icon.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count, so only positions 0 to 7 are ever bound.
        return 8;
    }


    private class ConditionViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView selectIcon;

        ConditionViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_take_out_home_condition_linear_title);
            selectIcon = (ImageView) view.findViewById(R.id.iv_take_out_home_condition_linear_select);
        }
    }
}
