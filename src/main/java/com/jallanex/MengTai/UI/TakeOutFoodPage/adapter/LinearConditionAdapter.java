/*
 * Lists seven fixed sort options with exactly one highlighted, the one at currentIndex. A tap does
 * not move the highlight itself; it reports the tapped position and label to the listener. The
 * highlight changes only when the owner calls setSelectedIndex, which rebinds every row.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class LinearConditionAdapter extends RecyclerView.Adapter {

    public interface OnConditionSelectListener {
        void onItemSelected(int position, String condition);
    }

    private Context context;
    private String[] titles = {"综合排序", "速度最快", "评分最高", "起送价最低", "配送费最低", "人均高到低", "人均低到高"};
    /**
     * Starts at 0, so the first option is highlighted until setSelectedIndex is called.
     */
    private int currentIndex = 0;
    private final OnConditionSelectListener listener;

    public LinearConditionAdapter(Context context, OnConditionSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_linear_condition, parent, false);
        return new LinearConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LinearConditionViewHolder linearConditionViewHolder = (LinearConditionViewHolder) holder;
        // Both branches set the state explicitly because holders are reused. Without the else
        // branch, a recycled row could keep an earlier highlight.
        if (currentIndex == position) {
            linearConditionViewHolder.titleText.setSelected(true);
        } else {
            linearConditionViewHolder.titleText.setSelected(false);
        }
        linearConditionViewHolder.titleText.setText(titles[position]);
        linearConditionViewHolder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than taken from the bound position, which can be stale
                // after a data change.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an item, so the click is dropped
                // instead of indexing titles with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemSelected(adapterPosition, titles[adapterPosition]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Any index from 0 to 6 highlights that option. An index outside that range matches no row and
     * leaves every option unhighlighted.
     */
    public void setSelectedIndex(int index) {
        currentIndex = index;
        notifyDataSetChanged();
    }

    private class LinearConditionViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        LinearConditionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_item_linear);
        }
    }
}
