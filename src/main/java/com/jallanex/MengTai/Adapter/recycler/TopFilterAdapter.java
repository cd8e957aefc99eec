/*
 * Shows two fixed toggle chips, stock and promotion, and marks each as selected when its field in
 * the shared SearchCondition equals "1". A click flips that field between "1" and "0", reports the
 * new value to the listener and redraws both chips. No toggle happens before setListener is
 * called.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.R;

public class TopFilterAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's condition object; writes go straight into it, so the caller sees them without
     * any copy.
     */
    private final SearchCondition condition;
    /**
     * Position 0 is stock and position 1 is promotion; getItemCount returns 2 to match.
     */
    private String[] options = new String[]{"仅看有货", "促销"};
    private TopFilterListener listener;

    public TopFilterAdapter(Context context, SearchCondition condition) {
        this.context = context;
        this.condition = condition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_all_condition_top, parent, false);
        return new TopFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TopFilterHolder vh = (TopFilterHolder) holder;
        final String option = options[position];

        vh.label.setText(option);
        if (position == 0) {// stock
            // Any value other than "1", including null or "0", shows as unselected.
            vh.label.setSelected(TextUtils.equals(condition.getStock(), "1"));
        } else {// promotion
            vh.label.setSelected(TextUtils.equals(condition.getPromotion(), "1"));
        }
        vh.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so a rebound holder acts on its current row.
                if (holder.getAdapterPosition() == 0) {
                    if (listener != null) {
                        // Null or "0" becomes "1", and "1" becomes "0".
                        condition.setStock(TextUtils.equals(condition.getStock(), "1") ? "0" : "1");
                        listener.onStockToggled(condition.getStock());
                    }
                } else {
                    if (listener != null) {
                        condition.setPromotion(TextUtils.equals(condition.getPromotion(), "1") ? "0" : "1");
                        listener.onPromotionToggled(condition.getPromotion());
                    }
                }

                // The redraw runs even without a listener, and each chip then reflects the
                // condition.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always two rows, one per entry in options.
        return 2;
    }

    public void setListener(TopFilterListener listener) {
        this.listener = listener;
    }

    public interface TopFilterListener {
        void onStockToggled(String selected);

        void onPromotionToggled(String selected);
    }

    private class TopFilterHolder extends RecyclerView.ViewHolder {
        private TextView label;

        TopFilterHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_store_all_condition);
        }
    }
}
