/*
 * Finds one card's image and three labels once and exposes each through two differently named
 * getters, plus getItemLayout for the row root.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One product card of a goods strip (item_shop_page_best_sellers_list), under the getter names of
 * both adapters that use it.
 */
public class TodayPickProductViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private TextView saleCountView;

    public TodayPickProductViewHolder(View itemView) {
        super(itemView);
        // Uses the same ids as ShopPageBestSellersListViewHolder, so both holders read the same
        // card layout; the first-rank marker that holder also looks up is not kept here.
        imageView = (ImageView) itemView.findViewById(R.id.iv_best_sellers_img);
        nameView = (TextView) itemView.findViewById(R.id.tv_best_sellers_title);
        priceView = (TextView) itemView.findViewById(R.id.tv_best_sellers_price);
        saleCountView = (TextView) itemView.findViewById(R.id.tv_best_sellers_sales);
    }

    public View getItemLayout() {
        return itemView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Alias of getImageView; the other pairs below work the same way, and anything set through one
     * getter is visible through its twin.
     */
    public ImageView getIvProduct() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getTvName() {
        return nameView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getTvPrice() {
        return priceView;
    }

    public TextView getSaleCountView() {
        return saleCountView;
    }

    public TextView getTvSaleCount() {
        return saleCountView;
    }
}
