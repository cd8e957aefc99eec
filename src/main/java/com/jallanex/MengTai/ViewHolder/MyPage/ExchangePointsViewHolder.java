/*
 * Caches the views of one coupon card, used both by the points-goods list and by the customer's
 * coupon list: a background View and nine TextViews, each found by id once in the constructor. The
 * getters return those same references, so each list decides on each bind which texts to fill and
 * which to hide.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A coupon card (item_points_exchange), as points goods and as the customer's coupons show it:
 * the card background, amount, condition, type name, kind, validity, use time, the points price
 * and the action button.
 */
public class ExchangePointsViewHolder extends RecyclerView.ViewHolder {
    private View backgroundView;
    /**
     * actionButton is declared and cast as a TextView, so tv_coupon_action must be a TextView or a
     * subclass of it. Otherwise the constructor throws ClassCastException.
     */
    private TextView moneyView, priceView, conditionView, typeNameView, couponTypeView, validityView,
            useTimeView, exchangeView, actionButton;

    public ExchangePointsViewHolder(View view) {
        super(view);
        // backgroundView stays a plain View, which is enough to change the card's background or
        // visibility.
        backgroundView = view.findViewById(R.id.ll_coupon_card);
        moneyView = (TextView) view.findViewById(R.id.tv_coupon_money);
        // priceView reads tv_points_price, not a coupon id, and exchangeView likewise reads
        // tv_points_exchange.
        priceView = (TextView) view.findViewById(R.id.tv_points_price);
        conditionView = (TextView) view.findViewById(R.id.tv_coupon_condition);
        typeNameView = (TextView) view.findViewById(R.id.tv_coupon_type_name);
        couponTypeView = (TextView) view.findViewById(R.id.tv_coupon_type);
        validityView = (TextView) view.findViewById(R.id.tv_coupon_validity);
        useTimeView = (TextView) view.findViewById(R.id.tv_coupon_use_time);
        exchangeView = (TextView) view.findViewById(R.id.tv_points_exchange);
        actionButton = (TextView) view.findViewById(R.id.tv_coupon_action);
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    public TextView getMoneyView() {
        return moneyView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getConditionView() {
        return conditionView;
    }

    public TextView getTypeNameView() {
        return typeNameView;
    }

    public TextView getCouponTypeView() {
        return couponTypeView;
    }

    public TextView getValidityView() {
        return validityView;
    }

    public TextView getUseTimeView() {
        return useTimeView;
    }

    public TextView getExchangeView() {
        return exchangeView;
    }

    public TextView getActionButton() {
        return actionButton;
    }
}
