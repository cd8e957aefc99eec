/*
 * Wraps one picture cell, finding its ImageView once in the constructor so a binder can load a new
 * image into the cached view each time the cell is reused.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.jallanex.MengTai.R;

/**
 * One picture of a comment.
 */
public class ProductCommentBaskPicViewHolder extends RecyclerView.ViewHolder {

    private ImageView picImage;

    public ProductCommentBaskPicViewHolder(View itemView) {
        super(itemView);
        picImage = (ImageView) itemView.findViewById(R.id.iv_product_comment_bask_pic);
    }

    public ImageView getPicImage() {
        return picImage;
    }
}
