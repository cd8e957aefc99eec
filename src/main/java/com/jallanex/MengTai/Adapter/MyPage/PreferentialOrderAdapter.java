/*
 * Lists discount-payment orders, one row per StorePageOrderListResultModel passed to setOrders.
 * Each row shows the store logo and name, the third-party paid amount and the spend amount.
 * Tapping a row opens the preferential order detail screen with that order's uuid. With no orders
 * the list is simply empty, with no placeholder row.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderPreferentialDetailActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.PreferentialOrderViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 优惠买单订单-RecyclerView适配器
 */
public class PreferentialOrderAdapter extends RecyclerView.Adapter {
    private List<StorePageOrderListResultModel> orders = new ArrayList<>();
    private Context context;

    public PreferentialOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPreferentialViewHolder(parent, viewType);
    }

    /**
     * 方法：创建对应的ViewHolder
     */
    public PreferentialOrderViewHolder createPreferentialViewHolder(ViewGroup parent, int viewType) {
        return new PreferentialOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_preferential_order, parent, false));
    }

    /**
     * 方法：绑定每个条目上的控件，设置其内容
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // 优惠买单订单
        if (holder1 instanceof PreferentialOrderViewHolder) {
            // onCreateViewHolder always returns this holder type, so every row is bound. The logo
            // URL is EDITOR_URL followed by the store logo path and is centre-cropped; both
            // amounts are turned into strings with + "" before DensityUtils.formatPrice formats
            // them.
            PreferentialOrderViewHolder holder = (PreferentialOrderViewHolder) holder1;

            // 设置Logo
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_URL + orders.get(position).getStoreLogo()).centerCrop().into(holder.getLogoView());

            // 设置店铺名称
            DensityUtils.setText(holder.getStoreNameView(), orders.get(position).getStoreName());

            // 设置第三方支付
            DensityUtils.setText(holder.getPayMoneyView(), "第三方支付: ¥" + DensityUtils.formatPrice(orders.get(position).getTotalMoney() + ""));

            // 设置消费金额
            DensityUtils.setText(holder.getTotalPriceView(), "消费金额: ¥" + DensityUtils.formatPrice(orders.get(position).getTotalPrice() + ""));

            // 单击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time indexes orders when tapped, so the uuid
                    // sent is that of whichever order is at that index at tap time.
                    Intent intent = new Intent(context, ServiceOrderPreferentialDetailActivity.class);
                    intent.putExtra("orderUuid", orders.get(position).getUuid());
                    context.startActivity(intent);


                }
            });
        }
    }

    /**
     * 方法：返回RecyclerView中条目的数量
     */
    @Override
    public int getItemCount() {
        // No placeholder row: an empty list yields zero rows.
        return orders.size();
    }

    /**
     * 方法：设置优惠买单订单数据
     */
    public void setOrders(ArrayList<StorePageOrderListResultModel> orders) {
        // Copies the given elements into the adapter's own list before rebinding all rows.
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }
}
