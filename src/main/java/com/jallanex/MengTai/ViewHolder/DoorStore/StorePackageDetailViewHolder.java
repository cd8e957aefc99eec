/*
 * Finds the four package views once, when the holder is created, and exposes them to whatever
 * fills them on each bind. detailView returns the whole row, so a click listener can be set on it.
 */
package com.jallanex.MengTai.ViewHolder.DoorStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One service package of a store: picture, name, price span and sales; the row opens it.
 */
public class StorePackageDetailViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView titleView;
    private TextView priceView;
    private TextView salesView;

    public StorePackageDetailViewHolder(View itemView) {
        super(itemView);
        // These ids must exist in the row layout given to this holder. Otherwise findViewById
        // returns null and the field stays null.
        imageView = (ImageView) itemView.findViewById(R.id.iv_package_image);
        titleView = (TextView) itemView.findViewById(R.id.tv_package_title);
        priceView = (TextView) itemView.findViewById(R.id.tv_package_price);
        salesView = (TextView) itemView.findViewById(R.id.tv_package_sales);
    }

    public ImageView imageView() {
        return imageView;
    }

    public TextView titleView() {
        return titleView;
    }

    public TextView priceView() {
        return priceView;
    }

    public TextView salesView() {
        return salesView;
    }

    public View detailView() {
        return itemView;
    }
}
