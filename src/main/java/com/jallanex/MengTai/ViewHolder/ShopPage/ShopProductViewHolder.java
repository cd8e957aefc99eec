/*
 * Serves two row layouts with one holder: the constructor looks up all eight ids, and findViewById
 * returns null for any id the inflated layout lacks. The caller has to know which layout it
 * inflated and use only that layout's getters, since the others return null.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A product card (item_product: picture, name, price, sales) or a shop card (item_store: logo,
 * name, sales, followers); the views the layout lacks stay null.
 */
public class ShopProductViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private TextView saleCountView;
    private ImageView logoImage;
    private TextView storeNameText;
    /**
     * saleCountText is a separate field from saleCountView, and each is bound to its own id.
     */
    private TextView saleCountText;
    private TextView favoriteCountText;

    public ShopProductViewHolder(View itemView) {
        super(itemView);
        // No null checks follow: a missing id only leaves the field null, and the failure shows up
        // later, when a caller uses what the matching getter returns.
        imageView = (ImageView) itemView.findViewById(R.id.iv_product_image);
        nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
        priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
        saleCountView = (TextView) itemView.findViewById(R.id.tv_product_sale_count);
        // On a layout without the store ids, these four fields stay null.
        logoImage = (ImageView) itemView.findViewById(R.id.iv_store_logo);
        storeNameText = (TextView) itemView.findViewById(R.id.tv_store_name);
        saleCountText = (TextView) itemView.findViewById(R.id.tv_store_sale_count);
        favoriteCountText = (TextView) itemView.findViewById(R.id.tv_store_favorite_count);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getSaleCountView() {
        return saleCountView;
    }

    public ImageView getLogoImage() {
        return logoImage;
    }

    public TextView getStoreNameText() {
        return storeNameText;
    }

    public TextView getSaleCountText() {
        return saleCountText;
    }

    public TextView getFavoriteCountText() {
        return favoriteCountText;
    }
}
