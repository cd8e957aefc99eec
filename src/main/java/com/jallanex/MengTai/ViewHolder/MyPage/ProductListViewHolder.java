package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of the find-alike list (item_find_like_product_list); FindLikeAdapter binds nothing into it.
 */
public class ProductListViewHolder extends RecyclerView.ViewHolder {

    public ProductListViewHolder(View view) {
        super(view);
    }
}
