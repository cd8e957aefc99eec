/*
 * Binds each shop promotion to the general product row. The row shows its image with a default
 * icon while loading, the promotion and product names joined by a space, and the price. Its start
 * and end times go in the slot the row otherwise uses for sales. setPromotions replaces the array
 * and redraws all rows, a null array gives none, and rows have no tap handling.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.StorePromotionModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.ShopProductViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * A shop's timed promotions: each product with its promotion price and time.
 */
public class MorePromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private StorePromotionModel[] promotions;

    public MorePromotionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopProductViewHolder productHolder = (ShopProductViewHolder) holder;
        StorePromotionModel promotion = promotions[position];
        // The image key is appended to the editor file base URL as it is.
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + promotion.getImageKey())
                .placeholder(R.mipmap.ico_default_pic).into(productHolder.getImageView());
        productHolder.getNameView().setText(promotion.getPromotionName() + " " + promotion.getProductName());
        productHolder.getPriceView().setText("¥" + promotion.getPrice());
        // Times are shown as stored, joined by " - ", with no formatting applied.
        productHolder.getSaleCountView().setText(promotion.getStartTime() + " - " + promotion.getEndTime());
    }

    @Override
    public int getItemCount() {
        return promotions != null ? promotions.length : 0;
    }

    public void setPromotions(StorePromotionModel[] promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }
}
