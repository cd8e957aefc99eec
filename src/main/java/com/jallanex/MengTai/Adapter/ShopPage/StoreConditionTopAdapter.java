/*
 * Shows the two fixed toggles 仅看有货 and 促销, tracks which are checked in selectedItems, and reports
 * taps through OnTopConditionClickListener. A toggle is drawn selected only when its label is in
 * selectedItems and the matching searchCondition field equals "1". A tap therefore flips
 * membership, but the highlight also depends on the condition the caller supplies.
 * ShopFilterAdapter builds a new instance and sets both inputs on each bind of its first row.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.R;

import java.util.ArrayList;

public class StoreConditionTopAdapter extends RecyclerView.Adapter {

    /**
     * Holds label strings, not positions, so membership is tested against the text in labels.
     * setSelectedItems stores the caller's list itself, and clearSelection empties that same list.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    private Context context;
    private StoreConditionTopAdapter.OnTopConditionClickListener listener;
    private String[] labels = {"仅看有货", "促销"};
    private SearchCondition searchCondition = new SearchCondition();

    public StoreConditionTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_all_condition_top, parent, false);
        return new ConditionViewHolder(itemView);
    }

    public void setSearchCondition(SearchCondition searchCondition) {
        this.searchCondition = searchCondition;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ConditionViewHolder holder = (ConditionViewHolder) viewHolder;

        final String label = labels[position];
        holder.label.setText(label);

        // When the condition's stock value is null this block is skipped, and the label keeps
        // whatever selected state the recycled view already had. Example: stock "1" with 仅看有货 in
        // selectedItems gives selected, while stock "0" gives unselected.
        if ("仅看有货".equals(labels[position]) && searchCondition.getStock() != null) {
            if ("1".equals(searchCondition.getStock()) && selectedItems.contains(label)) {
                holder.label.setSelected(true);
            } else {
                holder.label.setSelected(false);
            }
        }

        if ("促销".equals(labels[position]) && searchCondition.getPromotion() != null) {
            if ("1".equals(searchCondition.getPromotion()) && selectedItems.contains(label)) {
                holder.label.setSelected(true);
            } else {
                holder.label.setSelected(false);
            }
        }

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Membership is toggled and the list refreshed before the callback fires. Position
                // 0 maps to the stock callback and any other position to promotion.
                if (selectedItems.contains(label)) {
                    selectedItems.remove(label);
                } else {
                    selectedItems.add(label);
                }

                notifyDataSetChanged();

                if (position == 0) {
                    // 仅看有货
                    if (listener != null) {
                        listener.onStockClick(view);
                    }
                } else if (listener != null) {
                    // 促销
                    listener.onPromotionClick(view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Matches the length of labels, so both toggles always show.
        return 2;
    }

    public void setListener(StoreConditionTopAdapter.OnTopConditionClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItems(ArrayList<String> selectedItems) {
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    private class ConditionViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        ConditionViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_store_all_condition);
        }
    }

    public interface OnTopConditionClickListener {

        void onStockClick(View view);

        void onPromotionClick(View view);
    }
}
