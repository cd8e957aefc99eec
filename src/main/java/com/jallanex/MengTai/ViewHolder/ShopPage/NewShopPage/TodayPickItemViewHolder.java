/*
 * Caches a group's ad image and its nested product list at construction and returns both from
 * getters.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jallanex.MengTai.R;

/**
 * One goods group of today's picks (item_today_pick): its ad picture and its product strip.
 */
public class TodayPickItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView adImageView;
    /**
     * The nested RecyclerView keeps its layout manager and adapter when this row is recycled, so
     * binding must replace or update them for each group.
     */
    private RecyclerView recyclerView;

    public TodayPickItemViewHolder(View itemView) {
        super(itemView);
        adImageView = (ImageView) itemView.findViewById(R.id.iv_pick_banner);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rcv_pick_product);
    }

    public ImageView getAdImageView() {
        return adImageView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
