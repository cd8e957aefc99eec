/*
 * Holds the logo, store name, paid-amount and total texts of one preferential-pay bill. Each is
 * found by id once in the constructor and returned as is by its getter.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A preferential-pay bill: store, what was spent and what was paid.
 */
public class PreferentialOrderViewHolder extends RecyclerView.ViewHolder {

    private ImageView logoView;
    private TextView storeNameView;
    private TextView payMoneyView;
    private TextView totalPriceView;

    /**
     * payMoneyView reads tv_preferential_order_pay and totalPriceView reads
     * tv_preferential_order_total. Both hold money figures, so keep the two apart when binding.
     */
    public PreferentialOrderViewHolder(View itemView) {
        super(itemView);
        logoView = (ImageView) itemView.findViewById(R.id.iv_preferential_order_logo);
        storeNameView = (TextView) itemView.findViewById(R.id.tv_preferential_order_store);
        payMoneyView = (TextView) itemView.findViewById(R.id.tv_preferential_order_pay);
        totalPriceView = (TextView) itemView.findViewById(R.id.tv_preferential_order_total);
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getPayMoneyView() {
        return payMoneyView;
    }

    public TextView getTotalPriceView() {
        return totalPriceView;
    }
}
