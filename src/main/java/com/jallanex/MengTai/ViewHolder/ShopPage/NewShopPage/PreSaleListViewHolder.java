/*
 * Finds a pre-sale card's container, image and three labels once at construction and returns them
 * from getters, so each bind writes straight into cached views instead of searching the row.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A pre-sale promotion: picture, name, price and time.
 */
public class PreSaleListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up by id inside the row; a layout without that id leaves it null, and a click set
     * through getItemLayout would then throw NullPointerException.
     */
    private View itemLayout;
    private ImageView promotionImage;
    private TextView nameText;
    private TextView priceText;
    private TextView timeText;

    public PreSaleListViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.ll_pre_sale_item);
        promotionImage = (ImageView) itemView.findViewById(R.id.iv_pre_sale);
        nameText = (TextView) itemView.findViewById(R.id.tv_pre_sale_name);
        priceText = (TextView) itemView.findViewById(R.id.tv_pre_sale_price);
        timeText = (TextView) itemView.findViewById(R.id.tv_pre_sale_time);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public ImageView getPromotionImage() {
        return promotionImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getPriceText() {
        return priceText;
    }

    public TextView getTimeText() {
        return timeText;
    }
}
