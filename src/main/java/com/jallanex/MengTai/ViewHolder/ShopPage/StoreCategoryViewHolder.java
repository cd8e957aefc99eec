/*
 * Looks up a category cell's icon and name label in the constructor and returns the cached views
 * from getters, leaving image loading and text to the binder.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A category of a shop: icon and name.
 */
public class StoreCategoryViewHolder extends RecyclerView.ViewHolder {

    private ImageView iconView;
    private TextView nameView;

    public StoreCategoryViewHolder(View itemView) {
        super(itemView);
        // A missing id leaves the field null, and the getter then returns null.
        iconView = (ImageView) itemView.findViewById(R.id.iv_store_category_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_store_category_name);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getNameView() {
        return nameView;
    }
}
