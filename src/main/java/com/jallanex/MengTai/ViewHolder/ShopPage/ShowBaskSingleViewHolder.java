package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.jallanex.MengTai.R;

/**
 * One comment of a product's show-and-tell list.
 */
public class ShowBaskSingleViewHolder extends RecyclerView.ViewHolder {


    public ShowBaskSingleViewHolder(View itemView) {
        super(itemView);
    }
}
