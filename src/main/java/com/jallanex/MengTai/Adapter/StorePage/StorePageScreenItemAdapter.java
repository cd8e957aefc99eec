/*
 * Shows each filter attribute's value text as one row whose layout root is a TextView, and reports
 * taps to the single listener. The array comes from the constructor and can be swapped through
 * setData, which redraws all rows; null gives none.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.StorePage.StorePageCateScreenAttrModel;
import com.jallanex.MengTai.R;

/**
 * The values of one filter; a tap reports the value's position.
 */
public class StorePageScreenItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private StorePageCateScreenAttrModel[] attrs;
    private OnAttrValueClickListener listener;

    public StorePageScreenItemAdapter(Context context, StorePageCateScreenAttrModel[] attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    public void setData(StorePageCateScreenAttrModel[] attrs) {
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    public void setOnAttrValueClickListener(OnAttrValueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_screen_value, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast needs the inflated root of the row layout to be a TextView.
        TextView valueText = (TextView) holder.itemView;
        valueText.setText(attrs[position].getAttrValue());
        valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is captured at bind time, so the listener gets the row's index
                    // in attrs as it was then. With no listener set, a tap does nothing.
                    listener.onAttrValueClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attrs == null ? 0 : attrs.length;
    }

    public interface OnAttrValueClickListener {
        void onAttrValueClick(View view, int position);
    }
}
