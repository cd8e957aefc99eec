/*
 * Holds the four child views of one goods line in an after-sale row, so an adapter can fill them
 * without searching the layout again on each bind. The constructor looks up each view by id once,
 * and each getter returns that same reference for as long as the holder lives.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A goods line of an after-sale application or complaint.
 */
public class AfterSaleProductInfoViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView nameView;
    private TextView specView;
    private TextView priceView;

    /**
     * The itemView must come from a layout that has these four ids. A missing id leaves its field
     * null, and a view of another type makes the cast throw ClassCastException.
     */
    public AfterSaleProductInfoViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_after_sale_product);
        nameView = (TextView) itemView.findViewById(R.id.tv_after_sale_product_name);
        specView = (TextView) itemView.findViewById(R.id.tv_after_sale_product_spec);
        priceView = (TextView) itemView.findViewById(R.id.tv_after_sale_product_price);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getSpecView() {
        return specView;
    }

    public TextView getPriceView() {
        return priceView;
    }
}
