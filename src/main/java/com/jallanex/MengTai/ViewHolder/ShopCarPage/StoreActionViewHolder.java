/*
 * Finds an icon and two labels of one promotion row in the constructor and hands the same
 * instances back from the getters, so binding a recycled row only sets the image and the text.
 */
package com.jallanex.MengTai.ViewHolder.ShopCarPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A row of a store's promotion list: icon, name and rule.
 */
public class StoreActionViewHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final TextView nameView;
    /**
     * The second label; like the others it is final and assigned only in the constructor.
     */
    private final TextView descView;

    public StoreActionViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.iv_store_action_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_store_action_item_name);
        descView = (TextView) itemView.findViewById(R.id.tv_store_action_item_desc);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDescView() {
        return descView;
    }
}
