/*
 * Keeps one coupon row's three labels and its button, found once in the constructor, and returns
 * them from getters; the code that binds the row sets the texts and the button's click.
 */
package com.jallanex.MengTai.ViewHolder.ShopCarPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A coupon row of the coupon picker: amount, kind, term and the button that takes it.
 */
public class DiscountCouponViewHolder extends RecyclerView.ViewHolder {
    private final TextView moneyView;
    private final TextView typeView;
    private final TextView timeView;
    private final Button couponButton;

    public DiscountCouponViewHolder(View itemView) {
        super(itemView);
        moneyView = (TextView) itemView.findViewById(R.id.tv_coupon_popup_money);
        typeView = (TextView) itemView.findViewById(R.id.tv_coupon_popup_type);
        timeView = (TextView) itemView.findViewById(R.id.tv_coupon_popup_time);
        // Cast to android.widget.Button: a layout that gives this id to a plain TextView or
        // another view type throws ClassCastException here.
        couponButton = (Button) itemView.findViewById(R.id.btn_coupon_popup);
    }

    public TextView getMoneyView() {
        return moneyView;
    }

    public TextView getTypeView() {
        return typeView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public Button getCouponButton() {
        return couponButton;
    }
}
