/*
 * Looks up the three ad images of one row once, at construction, and hands each out by its own
 * getter so binding code can load a picture into each slot.
 */
package com.jallanex.MengTai.ViewHolder.StorePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jallanex.MengTai.R;

/**
 * The store tab's three ad slots.
 */
public class StorePageHotAssemblyViewHolder extends RecyclerView.ViewHolder {

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;

    /**
     * The three lookups are independent; a missing id leaves only that slot's field null.
     */
    public StorePageHotAssemblyViewHolder(View itemView) {
        super(itemView);
        firstImage = (ImageView) itemView.findViewById(R.id.iv_hot_assembly_first);
        secondImage = (ImageView) itemView.findViewById(R.id.iv_hot_assembly_second);
        thirdImage = (ImageView) itemView.findViewById(R.id.iv_hot_assembly_third);
    }

    public ImageView getFirstImage() {
        return firstImage;
    }

    public ImageView getSecondImage() {
        return secondImage;
    }

    public ImageView getThirdImage() {
        return thirdImage;
    }
}
