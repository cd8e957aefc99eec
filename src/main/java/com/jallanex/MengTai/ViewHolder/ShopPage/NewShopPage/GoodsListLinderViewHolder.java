package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of GoodsListAdapter in the list (item_goods_list_linear).
 */
public class GoodsListLinderViewHolder extends RecyclerView.ViewHolder {

    public GoodsListLinderViewHolder(View itemView) {
        super(itemView);
    }
}
