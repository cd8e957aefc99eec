/*
 * Shows an array of product models as rows built from the item_product layout, filling image,
 * name, price and sales count, and opening a detail screen on tap. The array is swapped in by
 * setProducts. onCreateViewHolder and onBindViewHolder delegate to the public
 * createProductViewHolder and bindProductViewHolder, so callers can also use these directly with
 * the same context and data.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.DetailActivity;
import com.jallanex.MengTai.ViewHolder.ShopPage.ShopProductViewHolder;

/**
 * @Description:应用商品适配
 */

public class AppProductAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setProducts is called, and getItemCount reports zero rows while it is null.
     */
    private ProductAppInteractiveModel[] products;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopProductViewHolder productViewHolder = (ShopProductViewHolder) holder;
        bindProductViewHolder(productViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductViewHolder(parent, viewType);
    }

    public AppProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference and sends no change notification, so the caller has to notify
     * the adapter before the list redraws.
     */
    public void setProducts(ProductAppInteractiveModel[] products) {
        this.products = products;
    }

    public ShopProductViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ShopProductViewHolder(view);
    }

    public void bindProductViewHolder(ShopProductViewHolder productViewHolder, int position) {
        final ProductAppInteractiveModel product = products[position];
        com.bumptech.glide.Glide.with(context).load(product.getImageUrl()).into(productViewHolder.getImageView());

        productViewHolder.getNameView().setText(product.getName());
        // For a price of 25.004 the fraction 0.004 is under 0.01, so the text is "25". For 25.5
        // the fraction 0.5 keeps the text "25.5".
        double temp = product.getPrice();
        // whole prices are shown without decimals
        if (temp - (int) (temp) < 0.01) {
            productViewHolder.getPriceView().setText("" + (int) temp);
        } else {
            productViewHolder.getPriceView().setText("" + temp);
        }
        productViewHolder.getSaleCountView().setText("" + product.getSaleCount());

        // The listener captures the final product from this bind, so a recycled view opens the
        // product it currently shows.
        productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                // The product's uuid is passed under the "item_uid" extra.
                intent.putExtra("item_uid", product.getUuid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows instead of failing.
        return products != null ? products.length : 0;
    }
}
