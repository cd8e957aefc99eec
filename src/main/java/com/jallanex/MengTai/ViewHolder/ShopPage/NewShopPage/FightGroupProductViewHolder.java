/*
 * Caches one group-buy card's container, picture and four labels when the holder is made. The
 * getters return them unchanged, so the adapter can bind the texts and the image and attach its
 * click to the container.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A group-buy good: picture, name, group price, single price and sales.
 */
public class FightGroupProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * The container is looked up by its own id rather than taken from itemView, so getLayoutItem
     * may return a child of the row and not the row itself.
     */
    private View layoutItem;
    private ImageView imgProduct;
    private TextView tvProductName;
    private TextView tvGroupPrice;
    private TextView tvSinglePrice;
    private TextView tvSales;

    public FightGroupProductViewHolder(View itemView) {
        super(itemView);
        layoutItem = itemView.findViewById(R.id.ll_fight_group_product);
        imgProduct = (ImageView) itemView.findViewById(R.id.iv_fight_group_product);
        tvProductName = (TextView) itemView.findViewById(R.id.tv_fight_group_product_name);
        tvGroupPrice = (TextView) itemView.findViewById(R.id.tv_fight_group_product_group_price);
        // The two price labels are independent; any strike-through or formatting of the single
        // price is left to the binder.
        tvSinglePrice = (TextView) itemView.findViewById(R.id.tv_fight_group_product_single_price);
        tvSales = (TextView) itemView.findViewById(R.id.tv_fight_group_product_sales);
    }

    public View getLayoutItem() {
        return layoutItem;
    }

    public ImageView getImgProduct() {
        return imgProduct;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvGroupPrice() {
        return tvGroupPrice;
    }

    public TextView getTvSinglePrice() {
        return tvSinglePrice;
    }

    public TextView getTvSales() {
        return tvSales;
    }
}
