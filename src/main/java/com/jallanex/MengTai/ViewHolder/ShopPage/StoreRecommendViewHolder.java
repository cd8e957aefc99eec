/*
 * One class holds two kinds of row, chosen by the constructor flag. With isItem true it looks up
 * the shop's logo, name, rating, two product containers and three product images; with false it
 * looks up nothing. Getters return the fields as stored, so on a holder built with false every
 * getter except getItemLayout returns null, and the adapter must check the row type before
 * binding.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One recommended shop (item_recommend_store): logo, name, score and up to three products. The
 * list's footer is held by one too, with isItem false and no views looked up.
 */
public class StoreRecommendViewHolder extends RecyclerView.ViewHolder {
    private ImageView logoImage;
    private TextView storeNameText;
    private RatingBar storeRating;
    private View productLayout;
    /**
     * Two separate containers, so each can be given its own visibility.
     */
    private View extraProductLayout;
    private ImageView productImage1;
    private ImageView productImage2;
    private ImageView productImage3;

    public StoreRecommendViewHolder(View itemView, boolean isItem) {
        super(itemView);
        // Skipping the lookups leaves all eight fields null; shop data must not be bound to such a
        // holder.
        if (isItem) {
            logoImage = (ImageView) itemView.findViewById(R.id.iv_recommend_store_logo);
            storeNameText = (TextView) itemView.findViewById(R.id.tv_recommend_store_name);
            storeRating = (RatingBar) itemView.findViewById(R.id.rb_recommend_store);
            productLayout = itemView.findViewById(R.id.ll_recommend_store_product);
            extraProductLayout = itemView.findViewById(R.id.ll_recommend_store_extra);
            productImage1 = (ImageView) itemView.findViewById(R.id.iv_recommend_store_product_1);
            productImage2 = (ImageView) itemView.findViewById(R.id.iv_recommend_store_product_2);
            productImage3 = (ImageView) itemView.findViewById(R.id.iv_recommend_store_product_3);
        }
    }

    /**
     * Returns itemView, which RecyclerView.ViewHolder requires to be non-null, so this is the only
     * getter that never returns null for either kind of row.
     */
    public View getItemLayout() {
        return itemView;
    }

    public ImageView getLogoImage() {
        return logoImage;
    }

    public TextView getStoreNameText() {
        return storeNameText;
    }

    public RatingBar getStoreRating() {
        return storeRating;
    }

    public View getProductLayout() {
        return productLayout;
    }

    public View getExtraProductLayout() {
        return extraProductLayout;
    }

    public ImageView getProductImage1() {
        return productImage1;
    }

    public ImageView getProductImage2() {
        return productImage2;
    }

    public ImageView getProductImage3() {
        return productImage3;
    }
}
