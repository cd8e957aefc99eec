/*
 * Shows price range chips built from an array of raw price strings and remembers a single selected
 * raw string. The first chip is labelled from zero up to its value, the last gets a suffix, and
 * the others show the raw string. A click records the raw string and reports it with its position
 * to the listener. Highlighting changes only when the list is bound again.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class PriceAreaAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] prices;
    private String selectedPrice = null;
    private PriceAreaListener listener;

    public PriceAreaAdapter(Context context, String[] price, PriceAreaListener listener) {
        this.context = context;
        this.prices = price;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_all_condition_condition, parent, false);
        return new PriceTextHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final PriceTextHolder vh = (PriceTextHolder) holder;
        // Example: prices {"100", "100-300", "300"} give the labels "0-100", "100-300" and "300"
        // followed by the suffix; the raw value, not the label, is what gets selected and
        // reported.
        final String price = prices[position];
        if (position == 0) {
            vh.label.setText("0-" + price);
        } else if (position == prices.length - 1) {
            vh.label.setText(price + "以上");
        } else {
            vh.label.setText(price);
        }
        // The raw string is compared, not the label; a null or empty selection highlights nothing,
        // and equal entries would all be highlighted.
        vh.label.setSelected(!TextUtils.isEmpty(selectedPrice) && TextUtils.equals(selectedPrice, price));
        vh.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does not redraw this list. The listener is called without a null
                // check, so the constructor must be given one.
                selectedPrice = price;
                listener.onPriceSelected(price, vh.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return prices != null ? prices.length : 0;
    }

    /**
     * Call this before the adapter is attached so that the first bind highlights the stored price.
     */
    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    private class PriceTextHolder extends RecyclerView.ViewHolder {
        private final TextView label;

        public PriceTextHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.tv_store_all_condition_condition);
        }
    }

    public interface PriceAreaListener {
        void onPriceSelected(String selectedPrice, int currentPosition);
    }
}
