package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A cell of GoodsListAdapter in the grid (item_goods_list_grid).
 */
public class GoodsListGridViewHolder extends RecyclerView.ViewHolder {

    public GoodsListGridViewHolder(View itemView) {
        super(itemView);
    }
}
