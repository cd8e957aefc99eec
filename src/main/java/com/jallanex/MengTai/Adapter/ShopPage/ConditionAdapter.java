/*
 * Shows a fixed set of three filter conditions, each a title with a check icon that appears when
 * its flag in the selected array is true. The host supplies the flags through setSelected, which
 * redraws every row. A tap records the position and reports it, with its title, to the listener,
 * and the host is left to update the flags.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * @Description: 筛选条件适配器
 */
public class ConditionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read by index in every bind, so it must be set, with at least as many entries as titles,
     * before the list is laid out.
     */
    private boolean[] selected;
    /**
     * Written on a tap and by setSelectedPosition, but binding draws the selection only from the
     * selected array.
     */
    private int selectedPosition = 0;
    private String[] titles = {"", "", ""};
    private OnConditionSelectedListener listener;

    public ConditionAdapter(Context context, OnConditionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnConditionSelectedListener {
        void onConditionSelected(int position, String title);
    }

    public void setSelected(boolean[] selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_home_condition_linear, parent, false);
        ConditionViewHolder conditionViewHolder = new ConditionViewHolder(view);
        return conditionViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ConditionViewHolder conditionViewHolder = (ConditionViewHolder) holder;
        // Both the title's selected state and the icon's visibility follow the same flag, and the
        // icon uses GONE so it takes no space when hidden.
        if (selected[position]) {
            conditionViewHolder.titleView.setSelected(true);
            conditionViewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            conditionViewHolder.titleView.setSelected(false);
            conditionViewHolder.selectIcon.setVisibility(View.GONE);
        }
        conditionViewHolder.titleView.setText(titles[position]);
        conditionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time, while the title is
                // looked up with the position captured at bind.
                selectedPosition = holder.getAdapterPosition();
                listener.onConditionSelected(selectedPosition, titles[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the length of titles, three here, and does not depend on the selected
        // array.
        return titles.length;
    }

    /**
     * Only stores the value and does not notify, so nothing redraws from this call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
