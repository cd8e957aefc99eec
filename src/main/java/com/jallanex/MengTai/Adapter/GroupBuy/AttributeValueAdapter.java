/*
 * Lists the values of one attribute as tappable labels and marks one of them as chosen through the
 * label's selected state. Taps are only reported to the listener together with the attribute name;
 * the highlight changes only when the owner calls setSelected.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.ShopPage.AttributeValueModel;
import com.jallanex.MengTai.R;

public class AttributeValueAdapter extends RecyclerView.Adapter {

    private OnAttributeValueClickListener listener;
    private Context context;
    private String attributeName;
    private AttributeValueModel[] values;
    /**
     * The value to highlight; null means no choice has been made yet.
     */
    private AttributeValueModel selected;

    public AttributeValueAdapter(Context context, String attributeName, AttributeValueModel[] values, OnAttributeValueClickListener listener) {
        this.context = context;
        this.values = values;
        this.attributeName = attributeName;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart_select_attr_item, parent, false);
        return new AttributeValueHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AttributeValueHolder holder = (AttributeValueHolder) viewHolder;
        final AttributeValueModel value = values[position];
        // With no choice made, the first value is shown as chosen. Otherwise values are matched by
        // UUID with TextUtils.equals, which treats two nulls as equal, so every value with a null
        // UUID matches a chosen value that also has none.
        if (selected == null) {
            holder.valueView.setSelected(position == 0);
        } else {
            holder.valueView.setSelected(TextUtils.equals(selected.getValueUuid(), value.getValueUuid()));
        }
        holder.valueView.setText(value.getValue());
        holder.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tap with this adapter's attribute name, so one listener can tell the
                // groups apart.
                listener.onAttributeValueClick(attributeName, value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return values != null ? values.length : 0;
    }

    public void setSelected(AttributeValueModel selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public interface OnAttributeValueClickListener {
        void onAttributeValueClick(String name, AttributeValueModel value);
    }

    private class AttributeValueHolder extends RecyclerView.ViewHolder {

        private TextView valueView;

        AttributeValueHolder(View view) {
            super(view);
            valueView = view.findViewById(R.id.tv_cart_select_attr_child);
        }
    }
}
