/*
 * Fills order line rows from a fixed array of order detail models: each bound row loads the
 * product image over the network, builds a title that depends on the order type, joins the
 * product's spec pairs into one line, and shows the price and quantity. Row taps are forwarded to
 * one optional listener set from outside, which receives the tapped row view rather than a
 * position or model. The array is fixed at construction, so new data needs a new adapter.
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
import com.jallanex.MengTai.Model.Mine.OrderListDetailListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.ProductTagUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.OrderListItemViewHolder> {

    private Context context;
    private String orderType;
    private View.OnClickListener itemClickListener;
    /**
     * Final and never replaced; a null array is tolerated only by getItemCount, which then reports
     * zero rows so onBindViewHolder is never reached.
     */
    private final OrderListDetailListModel[] models;

    public OrderListItemAdapter(Context context, OrderListDetailListModel[] models, String orderType) {
        this.context = context;
        this.models = models;
        this.orderType = orderType;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public OrderListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_item, parent, false);
        return new OrderListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderListItemViewHolder holder, final int position) {
        // The image URL is the endpoint prefix with the model's image key appended; a failed load
        // shows the default category icon.
        final OrderListDetailListModel model = models[position];
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + model.getProductMainImageKey())
                .error(R.mipmap.ico_default_category).into(holder.iv_item_order_avatar);

        // Any order type other than "1" gets a tag icon from ProductTagUtil before the product
        // name is appended to the title view.
        if (!"1".equals(orderType)) {

            ProductTagUtil.setTagIcon(context, orderType,holder.tv_item_order_title);

            if (!TextUtils.isEmpty(model.getProductName())) {
                holder.tv_item_order_title.append(model.getProductName());
            }

        } else {
            // For type "1" the title is cleared first, so a recycled row never keeps the previous
            // item's name when this product has none.
            holder.tv_item_order_title.setText("");
            if (!TextUtils.isEmpty(model.getProductName())) {
                holder.tv_item_order_title.setText(model.getProductName());
            }
        }

        // Each spec becomes "name : value" followed by three spaces, in array order; for example,
        // specs Color/Red and Size/L give "Color : Red   Size : L   ". A null list clears the
        // text, and an empty list gives an empty string.
        if (model.getSpecList() != null) {
            String string = "";
            for (int i = 0; i < model.getSpecList().length; i++) {
                StringBuffer spec = new StringBuffer().append(model.getSpecList()[i].getName() + " : " + model.getSpecList()[i].getValue() +"   ");
                string = string + spec;
            }
            holder.tv_item_order_spec.setText(string);
        } else {
            holder.tv_item_order_spec.setText("");
        }

        // Price is shown with two decimals after a yuan sign: a base price of 12.5 becomes
        // "¥12.50". The count is prefixed with "x", so 3 becomes "x3".
        holder.tv_item_order_price.setText("¥" + String.format("%.2f", model.getBasePrice()));
        holder.tv_item_order_count.setText("x" + model.getBuyNum());
        // A new click wrapper is set on every bind. It reads itemClickListener when the row is
        // tapped, so a listener set after binding still receives the clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models != null ? models.length : 0;
    }

    class OrderListItemViewHolder extends RecyclerView.ViewHolder {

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

        public OrderListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
