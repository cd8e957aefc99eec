/*
 * Holds ten child views of one seckill card, looked up in the constructor and returned unchanged
 * by the getters. Besides the image and the labels, it exposes two bare Views that make up a
 * progress bar, and their appearance is left entirely to the binder. The holder itself computes
 * nothing.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A seckill good: picture, name, prices, sales with a progress bar, and the buy button.
 */
public class SeckillListViewHolder extends RecyclerView.ViewHolder {

    private View itemLayout;
    private ImageView goodImage;
    private TextView nameText;
    private TextView seckillPriceText;
    private TextView originalPriceText;
    private TextView salesText;
    private TextView proportionText;
    /**
     * Plain Views with no progress logic: any width or fill that shows the sold share has to be
     * set by the caller.
     */
    private View progressBackground;
    private View progressBar;
    /**
     * Cast to TextView rather than Button, so the buy control in the layout may be any TextView
     * subclass, Button included.
     */
    private TextView buyButton;

    public SeckillListViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.ll_seckill_item);
        goodImage = (ImageView) itemView.findViewById(R.id.iv_seckill_good);
        nameText = (TextView) itemView.findViewById(R.id.tv_seckill_name);
        seckillPriceText = (TextView) itemView.findViewById(R.id.tv_seckill_price);
        originalPriceText = (TextView) itemView.findViewById(R.id.tv_seckill_original_price);
        salesText = (TextView) itemView.findViewById(R.id.tv_seckill_sales);
        proportionText = (TextView) itemView.findViewById(R.id.tv_seckill_proportion);
        progressBackground = itemView.findViewById(R.id.v_seckill_progress_bg);
        progressBar = itemView.findViewById(R.id.v_seckill_progress);
        // A missing id gives null here and makes getBuyButton return null.
        buyButton = (TextView) itemView.findViewById(R.id.tv_seckill_buy);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public ImageView getGoodImage() {
        return goodImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getSeckillPriceText() {
        return seckillPriceText;
    }

    public TextView getOriginalPriceText() {
        return originalPriceText;
    }

    public TextView getSalesText() {
        return salesText;
    }

    public TextView getProportionText() {
        return proportionText;
    }

    public View getProgressBackground() {
        return progressBackground;
    }

    public View getProgressBar() {
        return progressBar;
    }

    public TextView getBuyButton() {
        return buyButton;
    }
}
