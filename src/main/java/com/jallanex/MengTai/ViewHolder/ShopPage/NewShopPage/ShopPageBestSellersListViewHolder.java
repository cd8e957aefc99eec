/*
 * Caches a best-seller card's rank marker, image and three labels at construction and returns them
 * from getters. getItemLayout returns the whole row, so a caller can attach the item click without
 * a separate container id.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One best seller: image, first-rank marker, name, price and sales.
 */
public class ShopPageBestSellersListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept as a plain View, so only View methods such as visibility are reachable without a cast.
     */
    private View firstRankView;
    private ImageView productImage;
    private TextView nameText;
    private TextView priceText;
    private TextView salesText;

    public ShopPageBestSellersListViewHolder(View itemView) {
        super(itemView);
        firstRankView = itemView.findViewById(R.id.iv_best_sellers_first);
        productImage = (ImageView) itemView.findViewById(R.id.iv_best_sellers_img);
        nameText = (TextView) itemView.findViewById(R.id.tv_best_sellers_title);
        priceText = (TextView) itemView.findViewById(R.id.tv_best_sellers_price);
        salesText = (TextView) itemView.findViewById(R.id.tv_best_sellers_sales);
    }

    public View getFirstRankView() {
        return firstRankView;
    }

    public ImageView getProductImage() {
        return productImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getPriceText() {
        return priceText;
    }

    public TextView getSalesText() {
        return salesText;
    }

    /**
     * Returns itemView, the root passed to the constructor, not a looked-up child.
     */
    public View getItemLayout() {
        return itemView;
    }
}
