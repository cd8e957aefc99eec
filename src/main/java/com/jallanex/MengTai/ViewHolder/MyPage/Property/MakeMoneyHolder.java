/*
 * Caches the row's two labels and its image view once, in the constructor, and returns the same
 * instances from the getters, so each rebind of a recycled row writes into views that are already
 * found.
 */
package com.jallanex.MengTai.ViewHolder.MyPage.Property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A make-money row: title, value and the arrow.
 */
public class MakeMoneyHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final TextView valueView;
    private final ImageView indicatorView;

    public MakeMoneyHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_make_money_title);
        valueView = (TextView) itemView.findViewById(R.id.tv_make_money_value);
        // Cast to ImageView: if the layout gives this id to another view type, the constructor
        // throws ClassCastException.
        indicatorView = (ImageView) itemView.findViewById(R.id.iv_make_money_indicator);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getValueView() {
        return valueView;
    }

    public ImageView getIndicatorView() {
        return indicatorView;
    }
}
