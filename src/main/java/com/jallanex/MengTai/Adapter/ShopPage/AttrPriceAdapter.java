/*
 * Builds a list of ProductAttrPriceModel items that grows by appending pages, each row showing
 * image, name, sales count and a yen price. Items only enter through addProducts, which adds them
 * at the end and notifies just the new range. Taps are not handled here; they pass the product
 * uuid to an optional OnItemClickListener.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jallanex.MengTai.Model.ShopPage.ProductAttrPriceModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.ShopProductViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @Description:商品属性价格适配器
 */

public class AttrPriceAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and this class never clears it, so getItemCount is zero until the first
     * addProducts call.
     */
    private ArrayList<ProductAttrPriceModel> products = new ArrayList<>();
    private OnItemClickListener listener;

    // UI View and Layout
    private Context context;

    public AttrPriceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ShopProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ProductAttrPriceModel product = products.get(position);
        // Rows whose holder is not a ShopProductViewHolder are left unbound.
        if (viewHolder instanceof ShopProductViewHolder) {
            ShopProductViewHolder shopProductViewHolder = (ShopProductViewHolder) viewHolder;
            // thumbnail(0.1f) shows a copy at a tenth of the size while the full image loads.
            // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
            com.bumptech.glide.Glide.with(context).load(product.getPic())
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(shopProductViewHolder.getImageView());
            shopProductViewHolder.getNameView().setText(product.getName());
            shopProductViewHolder.getSaleCountView().setText("销量" + product.getSaleCount());
            shopProductViewHolder.getPriceView().setText("¥" + product.getPrice());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setOnItemClickListener is called, or after it is set to
                    // null, are ignored.
                    if (listener != null) {
                        listener.onItemClick(product.getUuid());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addProducts(ProductAttrPriceModel[] products) {
        // With 10 items held and 5 added, current is 10, and the call reports 5 rows inserted from
        // index 10.
        int current = this.products.size();
        Collections.addAll(this.products, products);
        notifyItemRangeInserted(current, this.products.size() - current);
    }

    public interface OnItemClickListener {
        void onItemClick(String productUid);
    }
}
