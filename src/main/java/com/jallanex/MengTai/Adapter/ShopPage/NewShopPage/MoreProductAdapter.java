/*
 * Shows an array of product models as linear rows with image, name, enlarged price and sold count.
 * setProducts swaps the array and redraws, and getItemCount reads 0 while no array is set. Each
 * bind attaches two click handlers: the cart icon forwards the product to an optional
 * OnItemClickListener, while the row itself opens GoodDetailActivity for that product's uuid.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.MoreProductModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.SDK.Config.ApiEndpoints;

public class MoreProductAdapter extends RecyclerView.Adapter {

    private Context context;
    private MoreProductModel[] products;

    /**
     * One span instance is reused for every row; each bind attaches it to a newly built
     * SpannableString.
     */
    private RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);

    private OnItemClickListener listener;

    public MoreProductAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(MoreProductModel[] products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_home_all_linear, parent, false);
        return new MoreProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MoreProductViewHolder viewHolder = (MoreProductViewHolder) holder;
        // Indexes the array directly; RecyclerView only binds positions below getItemCount, which
        // is 0 while products is null.
        final MoreProductModel product = products[position];
        // A null or empty image path loads the bundled default picture; otherwise the path is
        // appended to EDITOR_FILE_URL.
        if(TextUtils.isEmpty(product.getImageUrl())){
            Glide.with(context).load(R.mipmap.bg_default_good).into(viewHolder.imageView);
        }else {
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getImageUrl()).into(viewHolder.imageView);
        }
        viewHolder.titleView.setText(product.getName());
        SpannableString spanString = new SpannableString("\u00A5" + product.getPrice());
        // The span starts at index 1 so the leading yuan sign keeps normal size and only the
        // number grows 1.2 times; for price 39.9 the text is "¥39.9" and the span covers "39.9".
        spanString.setSpan(sizeSpan, 1, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.priceView.setText(spanString);
        viewHolder.saleView.setText("已售 " + product.getSaleCount());

        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set the tap does nothing. The position passed is the one captured when the row was
        // bound.
        viewHolder.cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position,  product);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                // The detail screen receives the normal type plus the product uuid as extras.
                intent.putExtra("type", GoodDetailActivity.TYPE_NORMAL);
                intent.putExtra("uuid", product.getUuid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products != null ? products.length : 0;
    }

    private class MoreProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private ImageView cartView;

        private TextView titleView;

        private TextView saleView;

        private TextView rateView;

        private TextView priceView;

        MoreProductViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_store_all_linear);
            cartView = (ImageView) itemView.findViewById(R.id.iv_store_all_linear_cart);
            titleView = (TextView) itemView.findViewById(R.id.tv_store_all_linear_title);
            saleView = (TextView) itemView.findViewById(R.id.tv_store_all_linear_sale);
            rateView = (TextView) itemView.findViewById(R.id.tv_store_all_linear_rate);
            priceView = (TextView) itemView.findViewById(R.id.tv_store_all_linear_price);
        }
    }

    /**
     * Callback for the cart icon, given the tapped view, the bound position and the product.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, MoreProductModel product);
    }
}
