package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A spec group of the SKU chooser: its name and the row its values are added to.
 */
public class SkuPropertyListItemViewHolder extends RecyclerView.ViewHolder {

    private TextView attributeNameText;
    private ViewGroup valueLayout;

    public SkuPropertyListItemViewHolder(View itemView) {
        super(itemView);
        attributeNameText = (TextView) itemView.findViewById(R.id.tv_sku_property_name);
        valueLayout = (ViewGroup) itemView.findViewById(R.id.ll_sku_property_values);
    }

    public TextView getAttributeNameText() {
        return attributeNameText;
    }

    public ViewGroup getValueLayout() {
        return valueLayout;
    }
}
