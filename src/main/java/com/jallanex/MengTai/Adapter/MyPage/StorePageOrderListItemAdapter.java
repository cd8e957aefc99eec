/*
 * Shows exactly one order row for a store page order model given through setModel, reusing the
 * order list item layout with the spec line hidden. The row loads the product image and shows the
 * name, total price and product count. A tap opens the after-sale detail screen or the order
 * detail screen, depending on the order type passed to the constructor and the model's
 * after-service state.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderAfterSaleDetailActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

/**
 * 我的订单item
 */
public class StorePageOrderListItemAdapter extends RecyclerView.Adapter<StorePageOrderListItemAdapter.StorePageOrderListItemViewHolder> {

    private Context context;
    /**
     * Single model behind the one row; it stays null until setModel is called.
     */
    private StorePageOrderListResultModel model;
    /**
     * Compared with 4 on tap. Only type 4 can route to the after-sale detail screen.
     */
    private int orderType;

    public StorePageOrderListItemAdapter(Context context, int orderType) {
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public StorePageOrderListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_item, parent, false);
        return new StorePageOrderListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StorePageOrderListItemViewHolder holder, int position) {
        // The row count is fixed at one, so the row is bound even with no model. It then keeps the
        // layout's default content and gets no click handler.
        if (model != null) {
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + model.getProductMainImageKey())
                    .centerCrop().placeholder(R.mipmap.ico_default_category).into(holder.iv_item_order_avatar);

            DensityUtils.setText(holder.tv_item_order_title, model.getProductName());

            // This row has no spec line, so the spec view is hidden.
            holder.tv_item_order_spec.setVisibility(View.GONE);
            // The total price goes through its string form and back to a double before two-decimal
            // formatting, so a total of 8.5 is shown as "¥8.50".
            DensityUtils.setText(holder.tv_item_order_price, "¥" + String.format("%.2f", Double.parseDouble(String.valueOf(model.getTotalPrice()))));
            DensityUtils.setText(holder.tv_item_order_count, "x" + String.valueOf(model.getProductCount()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The after-sale screen gets the service UUID and opens only when the order
                    // type is 4 and the after-service state is non-empty. Every other case opens
                    // the order detail screen with the order UUID.
                    if (!TextUtils.isEmpty(model.getAfterServiceState()) && orderType == 4) {
                        NavigationUtil.startActivityWithExtra(context,
                                ServiceOrderAfterSaleDetailActivity.class, "serviceUuid", model.getServiceUuid());

                    } else {
                        NavigationUtil.startActivityWithExtra(context,
                                ServiceOrderDetailActivity.class, "orderUuid", model.getUuid());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whether or not a model is set.
        return 1;
    }

    /**
     * Replaces the model and rebinds the single row with the new data.
     */
    public void setModel(StorePageOrderListResultModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    class StorePageOrderListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_order_avatar)
        ImageView iv_item_order_avatar;

        @BindView(R.id.tv_item_order_title)
        TextView tv_item_order_title;

        @BindView(R.id.tv_item_order_spec)
        TextView tv_item_order_spec;

        @BindView(R.id.tv_item_order_price)
        TextView tv_item_order_price;

        @BindView(R.id.tv_item_order_count)
        TextView tv_item_order_count;

        public StorePageOrderListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
