/*
 * Finds a product card's picture, name, description and price views once, when the holder is
 * built, and hands each out through a getter so the adapter can fill the card on every bind.
 */
package com.jallanex.MengTai.ViewHolder.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A product card: picture, name, description and price.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView nameView;
    private TextView descView;
    private TextView priceView;

    /**
     * The four lookups run once per holder; if the inflated layout lacks one of these ids, that
     * field and its getter give null.
     */
    public ProductViewHolder(View itemView, boolean fromList) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_product_image);
        nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
        descView = (TextView) itemView.findViewById(R.id.tv_product_desc);
        priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getPriceView() {
        return priceView;
    }
}
