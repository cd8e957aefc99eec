/*
 * Shows coupons in a RecyclerView, where the int given to the constructor sets the style of every
 * row: 1 for usable coupons with a use button, 2 for used ones and 3 for expired ones. Callers
 * fill the list with setCoupons or grow it with appendCoupons. The framework then calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createHolder and bindHolder. Only
 * usable rows respond to a tap, passing the coupon's store uuid to the listener set through
 * setOnCouponUseListener.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.CouponDetailsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.ExchangePointsViewHolder;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter{

    /**
     * The setters copy elements into this list, so later changes to the caller's list do not reach
     * the adapter.
     */
    private ArrayList<CouponDetailsModel> coupons = new ArrayList<>();

    private Context context;
    /**
     * Row style selector: 1 usable, 2 used, 3 expired. Any other value leaves the button text,
     * colours and backgrounds as the layout defines them.
     */
    private int type;

    private CouponUseListener listener;

    public CouponAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces all rows and redraws the whole list.
     */
    public void setCoupons(ArrayList<CouponDetailsModel> coupons){
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    /**
     * Adds rows at the end and reports only the new range. For example, 10 existing rows plus 5
     * new ones report an insert of 5 items at index 10.
     */
    public void appendCoupons(ArrayList<CouponDetailsModel> coupons) {
        int startIndex = this.coupons.size();
        this.coupons.addAll(coupons);
        notifyItemRangeInserted(startIndex, this.coupons.size() - startIndex);
    }


    /**
     * Receives the store uuid of the coupon whose use button was tapped.
     */
    public interface CouponUseListener {
        void onCouponUse(String storeUuid);
    }

    public void setOnCouponUseListener(CouponUseListener listener) {
        this.listener = listener;
    }
    public ExchangePointsViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_exchange, parent, false);
        return new ExchangePointsViewHolder(view);
    }

    /**
     * Sets the button and background by type first, then fills the text fields from the coupon at
     * this position.
     */
    public void bindHolder(ExchangePointsViewHolder holder, int position) {

        final CouponDetailsModel coupon = coupons.get(position);

        if (type == 1) {
            holder.getActionButton().setText("立即使用");
            holder.getBackgroundView().setBackgroundResource(R.mipmap.bg_coupon_enable);
            holder.getActionButton().setBackgroundResource(R.drawable.btn_order_orange);
            // The click reads the coupon captured at bind time and does nothing while no listener
            // is set.
            holder.getActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCouponUse(coupon.getStoreUuid());
                    }
                }
            });
        } else if (type == 2) {
            holder.getActionButton().setText("已使用");
            holder.getBackgroundView().setBackgroundResource(R.mipmap.bg_coupon_disable);
            holder.getActionButton().setTextColor(Color.LTGRAY);
            holder.getActionButton().setBackgroundResource(R.drawable.btn_order_gray);
        } else if (type == 3) {
            holder.getActionButton().setText("已过期");
            holder.getActionButton().setTextColor(Color.LTGRAY);
            holder.getBackgroundView().setBackgroundResource(R.mipmap.bg_coupon_disable);
            holder.getActionButton().setBackgroundResource(R.drawable.btn_order_gray);
        }
        holder.getTypeNameView().setText(coupon.getCouponTypeName());
        String moneyStr = coupon.getMoney();
        String displayMoney = moneyStr;
        // Only a trailing ".0" is cut: "10.0" shows as "10", while "10.5" and "10.50" are shown as
        // they are.
        if (moneyStr.endsWith(".0")) {
            displayMoney = moneyStr.substring(0, moneyStr.indexOf("."));
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("¥" + displayMoney);
        // The currency sign, at index 0 to 1, is drawn at 21dp and the amount that follows at
        // 36dp, because the true flag makes the sizes dip.
        ssb.setSpan(new AbsoluteSizeSpan(21, true), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(36, true), 1, ssb.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getMoneyView().setText(ssb);
        // Only the exact text "0.0" counts as no minimum. Any other value, even "0", goes into the
        // threshold sentence.
        if ("0.0".equals(coupon.getMinConsumeMoney())) {
            holder.getConditionView().setText("不限消费金额");
        } else {
            holder.getConditionView().setText("满" + coupon.getMinConsumeMoney() + "可使用");
        }

        // A coupon type of "1" is the ordinary kind. Every other value, including null, shows as
        // directed.
        if ("1".equals(coupon.getCouponType())) {
            holder.getCouponTypeView().setText("普通优惠券");
        } else {
            holder.getCouponTypeView().setText("定向优惠券");
        }
        StringBuffer validity = new StringBuffer();
        validity.append("有效期:");
        String beginTime = coupon.getBeginTime();
        // Keeps only the text before the last space of each time, so a date-and-time value shows
        // just its date part.
        validity.append(beginTime.substring(0, beginTime.lastIndexOf(" ")) + "至");
        String endTime = coupon.getEndTime();
        validity.append(endTime.substring(0, endTime.lastIndexOf(" ")));
        holder.getValidityView().setText(validity);
        holder.getUseTimeView().setText(coupon.getUseTime());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from createHolder, so the cast matches.
        bindHolder((ExchangePointsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
