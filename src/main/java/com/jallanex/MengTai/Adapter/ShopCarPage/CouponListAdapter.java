/*
 * Fills a ListView with an array of coupons and reuses row views through a CouponViewHolder kept
 * in each view's tag. Every row's button shares one click listener. That listener finds the row's
 * holder through the button's tag and passes the progress bar, button and coupon to the
 * OnCouponGetListener. It also counts taps per coupon uuid in clickCounts and recolours the button
 * when the count reaches the coupon's limit. Each bind puts back the button's original text
 * colours, so a recycled row never carries another coupon's recolour.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanex.MengTai.Model.ShopCartPage.CouponListModel;
import com.jallanex.MengTai.R;

import java.util.HashMap;
import java.util.Map;

public class CouponListAdapter extends BaseAdapter {


    private Context context;
    /**
     * A null array gives zero rows in getCount and a null item from getCoupon.
     */
    CouponListModel[] coupons;
    private OnCouponGetListener listener;
    /** Taps so far on each coupon's button, by coupon uuid. */
    private Map<String, Integer> clickCounts = new HashMap<>();

    @Override
    public Object getItem(int i) {
        return getCoupon(i);
    }

    public CouponListAdapter(Context context, CouponListModel[] coupons) {
        this.coupons = coupons;
        this.context = context;

    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.length;
    }

    public CouponListModel getCoupon(int i) {
        return coupons == null ? null : coupons[i];

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        CouponViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.get_coupon_list_item, null);
            holder = new CouponViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CouponViewHolder) view.getTag();
        }
        CouponListModel coupon = getCoupon(position);
        holder.descView.setText(coupon.getCouponTypeName());
        holder.priceView.setText(coupon.getDenomination());
        holder.timeView.setText("使用期限" + formatDate(coupon.getStartTime()) + "-" + formatDate(coupon.getEndTime()));
        holder.coupon = coupon;
        // Restores the colours captured in the holder, undoing any recolour left from the coupon
        // this view showed before.
        holder.getButton.setTextColor(holder.defaultTextColors);
        // The tag lets the shared listener reach the coupon this row shows now, not the one it
        // showed when the listener was first attached.
        holder.getButton.setTag(holder);
        holder.getButton.setOnClickListener(getCouponClickListener);
        return view;
    }

    private String formatDate(String date) {
        // Keeps the first ten characters and turns '-' into '.', so a value shaped like yyyy-MM-dd
        // HH:mm:ss becomes yyyy.MM.dd. Null, empty or shorter strings come back unchanged.
        if (!TextUtils.isEmpty(date) && date.length() >= 10) {
            String result = date.substring(0, 10);
            result = result.replace("-", ".");
            return result;
        }
        return date;
    }


    class CouponViewHolder {
        TextView priceView;
        TextView descView;
        TextView timeView;
        Button getButton;
        ProgressBar progressBar;
        CouponListModel coupon;
        ColorStateList defaultTextColors;

        public CouponViewHolder(View view) {
            priceView = (TextView) view.findViewById(R.id.get_coupon_price);
            descView = (TextView) view.findViewById(R.id.get_coupon_desc);
            timeView = (TextView) view.findViewById(R.id.get_coupon_time);
            getButton = (Button) view.findViewById(R.id.do_get_coupon);
            // Captured at construction, before any recolour, so getView always has the layout's
            // own colours to restore.
            defaultTextColors = getButton.getTextColors();
            progressBar = (ProgressBar) view.findViewById(R.id.get_coupon_progress);
        }
    }

    /**
     * One listener serves every row, and counts the taps on each coupon apart. When a coupon's
     * count equals its limitNum, the button text is recoloured and the count starts again from 0.
     */
    View.OnClickListener getCouponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                CouponViewHolder holder = (CouponViewHolder) view.getTag();
                CouponListModel coupon = holder.coupon;
                listener.onCouponGet(holder.progressBar, holder.getButton, coupon);
                // The listener is called before counting. With limitNum "3", taps one and two
                // store 1 and 2, and tap three matches, recolours the button and stores 0, so the
                // fourth tap starts again at 1. limitNum must parse as an int.
                Integer clickCount = clickCounts.get(coupon.getUuid());
                clickCount = clickCount == null ? 1 : clickCount + 1;
                clickCounts.put(coupon.getUuid(), clickCount);
                if (clickCount == Integer.parseInt(coupon.getLimitNum())) {
                    holder.getButton.setTextColor(context.getResources().getColor(R.color.pub_item_sku_gui));
                    clickCounts.put(coupon.getUuid(), 0);
                }
            }
        }
    };

    public interface OnCouponGetListener {
        void onCouponGet(ProgressBar progressBar, View v, CouponListModel coupon);
    }

    public OnCouponGetListener getListener() {
        return listener;
    }

    public void setListener(OnCouponGetListener listener) {
        this.listener = listener;
    }
}
