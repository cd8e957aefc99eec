/*
 * Shows two fixed points-exchange coupon rows from hard-coded text. Position 0 shows the larger
 * amount, condition and point cost, and any other position shows the smaller one. Each price is a
 * SpannableStringBuilder with the currency sign drawn smaller than the digits, and getItemCount
 * fixes the count at two.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.ExchangePointsViewHolder;

public class PointsExchangeAdapter extends RecyclerView.Adapter<ExchangePointsViewHolder> {

    private Context context;

    public PointsExchangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ExchangePointsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_points_exchange, parent, false);
        return new ExchangePointsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExchangePointsViewHolder holder, int position) {
        if (position == 0) {
            //发放价格
            SpannableStringBuilder priceSpan = new SpannableStringBuilder("¥500");
            // Span 0 to 1 covers only the ¥ sign at 12dp; span 1 to the end covers the digits at
            // 30dp, since the second AbsoluteSizeSpan argument makes both sizes
            // density-independent.
            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(30, true), 1, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getPriceView().setText(priceSpan);

            //使用条件
            holder.getConditionView().setText("满998使用");

            //兑换积分
            holder.getExchangeView().setText("2000分兑换");

        } else {
            //发放价格
            SpannableStringBuilder priceSpan = new SpannableStringBuilder("¥200");
            // Same two-size styling as row 0; the end index comes from priceSpan.length(), so a
            // longer amount needs no index change.
            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(30, true), 1, priceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getPriceView().setText(priceSpan);

            //使用条件
            holder.getConditionView().setText("满798使用");

            //兑换积分
            holder.getExchangeView().setText("1000分兑换");
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so position is only 0 or 1 and the else branch covers position 1.
        return 2;
    }
}
