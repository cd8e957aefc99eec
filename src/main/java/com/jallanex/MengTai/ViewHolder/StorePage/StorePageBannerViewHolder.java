/*
 * Keeps the banner widget of one row, found once when the holder is built, so binding code can
 * reach it through the getter without searching the row's views again.
 */
package com.jallanex.MengTai.ViewHolder.StorePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.R;
import com.youth.banner.Banner;

/**
 * The store tab's banner row.
 */
public class StorePageBannerViewHolder extends RecyclerView.ViewHolder {

    private Banner banner;

    public StorePageBannerViewHolder(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner_store_page);
    }

    public Banner getBanner() {
        return banner;
    }
}
