/*
 * Shows coupons in a popup list, and each row's button can pick its coupon once. When a listener
 * is set, a click reports the cart manager and position, then greys out and disables the button.
 * Picked positions are kept in pickedPositions so recycled rows redraw as picked or unpicked. The
 * button's original background is saved as a ConstantState when holders are created, and each
 * unpicked row gets a new drawable cloned from it.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopCartPage.CartManagerModel;
import com.jallanex.MengTai.Model.ShopCartPage.CouponDetailsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopCarPage.DiscountCouponViewHolder;

import java.util.HashSet;
import java.util.Set;

public class DiscountCouponAdapter extends RecyclerView.Adapter {

    private Context context;
    private CouponDetailsModel[] coupons;
    private OnCouponClickListener listener;
    /**
     * Stays null with the two-argument constructor, and the listener then receives null.
     */
    private CartManagerModel cartManager;
    /**
     * Overwritten by every created holder; all holders inflate the same layout, so any snapshot
     * serves.
     */
    private Drawable.ConstantState buttonBackground;
    /**
     * Keyed by row index; nothing here ever removes an entry.
     */
    private Set<Integer> pickedPositions = new HashSet<Integer>();

    public DiscountCouponAdapter(Context context, CouponDetailsModel[] coupons, CartManagerModel cartManager) {
        this.context = context;
        this.coupons = coupons;
        this.cartManager = cartManager;
    }
    public DiscountCouponAdapter(Context context, CouponDetailsModel[] coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public DiscountCouponViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the item root are not
        // applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_coupon_popup, null);
        DiscountCouponViewHolder holder = new DiscountCouponViewHolder(layout);
        Drawable background = holder.getCouponButton().getBackground();
        buttonBackground = background != null ? background.getConstantState() : null;
        return holder;
    }


    public void bindCouponViewHolder(final DiscountCouponViewHolder holder, final int position) {
        CouponDetailsModel coupon = coupons[position];
        holder.getMoneyView().setText(coupon.getMoney() + "元");
        holder.getTypeView().setText(coupon.getCouponTypeName());
        // Keeps the text before the first space, so "A B" gives "A". beginTime and endTime must
        // not be null.
        String start = coupon.getBeginTime().split(" ")[0];
        String end = coupon.getEndTime().split(" ")[0];
        holder.getTimeView().setText("使用期限" + start + "-" + end);
        // Rebinding from the set keeps a recycled holder from showing another row's picked state.
        boolean picked = pickedPositions.contains(position);
        holder.getCouponButton().setEnabled(!picked);
        if (picked) {
            holder.getCouponButton().setBackgroundResource(R.drawable.bg_btn_light_grey);
        } else {
            holder.getCouponButton().setBackgroundDrawable(buttonBackground != null ? buttonBackground.newDrawable() : null);
        }
        holder.getCouponButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCouponClick(view, cartManager, position);
                    // Records the pick before greying the button, so a later rebind of this
                    // position keeps it disabled.
                    pickedPositions.add(position);
                    holder.getCouponButton().setEnabled(false);
                    //背景颜色
                    holder.getCouponButton().setBackgroundResource(R.drawable.bg_btn_light_grey);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCouponViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder w, int i) {
        bindCouponViewHolder((DiscountCouponViewHolder) w, i);
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.length : 0;
    }

    /**
     * 优惠券点击事件
     */
    public interface OnCouponClickListener {
        // 优惠券
        void onCouponClick(View v, CartManagerModel cartManager, int position);
    }

    public OnCouponClickListener getListener() {
        return listener;
    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }
}
