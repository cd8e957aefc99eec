/*
 * Shows pages of category search results in a RecyclerView, one store per row. The caller passes
 * each fetched page to appendResults, which starts over on page 1 and otherwise appends to the
 * single stores list. getItemCount and onBindViewHolder both read that list. Every row uses the
 * same layout and view holder, and tapping a row opens the store detail screen with the store
 * uuid.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSearchResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageCateStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageGuessLikeViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collections;

public class StorePageCateSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    private int mode = 0;
    /**
     * Holds the results of every page appended since the last page-1 load; adapter position i is
     * index i here.
     */
    private ArrayList<StorePageCateStoreModel> stores = new ArrayList<>();

    public StorePageCateSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Page 1 starts a new search, so earlier rows are dropped first; any other page number
     * appends. For example, page 1 with 10 results then page 2 with 10 gives 20 rows. A null
     * results array adds nothing but still redraws the list.
     */
    public void appendResults(StorePageCateSearchResponse response, int page) {
        if (page == 1) {
            stores.clear();
            notifyDataSetChanged();
        }
        if (response.getResults() != null) {
            Collections.addAll(stores, response.getResults());
        }
        notifyDataSetChanged();
    }

    public void clear() {
        stores.clear();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row inflates the same item
        // layout.
        return new StorePageGuessLikeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_guess_like, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StorePageGuessLikeViewHolder viewHolder = (StorePageGuessLikeViewHolder) holder;
        if (stores != null) {
            final StorePageCateStoreModel store = stores.get(position);
            viewHolder.getNameText().setText(store.getStoreName());
            try {
                // A non-numeric or null score resets the rating bar to zero.
                viewHolder.getRatingBar().setRating(Float.parseFloat(store.getScore()));
            } catch (NumberFormatException | NullPointerException e) {
                viewHolder.getRatingBar().setRating(0);
            }
            // A null or empty logo path loads nothing and shows the default category icon;
            // otherwise the path is appended to ApiEndpoints.EDITOR_FILE_URL.
            if (store.getShopLogo() != null && store.getShopLogo().length() > 0) {
                Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getShopLogo()).into(viewHolder.getLogoImage());
            } else {
                Glide.with(context).load((String) null).placeholder(R.mipmap.ico_default_category).into(viewHolder.getLogoImage());
            }
            // Per-person spend: a consumption of 50 renders as ¥50/人.
            viewHolder.getPriceText().setText("¥" + store.getConsumption() + "/人");

            // The distance string follows the trading area name directly; when it is null or
            // empty, 0Km is shown instead.
            if (store.getDistance() != null && store.getDistance().length() > 0) {
                viewHolder.getLocationText().setText(store.getTradingAreaName() + store.getDistance());
            } else {
                viewHolder.getLocationText().setText(store.getTradingAreaName() + "0Km");
            }

            // Only the exact string 1 shows the sale-pay marker; null or any other value hides it.
            if ("1".equals(store.getSalePay())) {
                viewHolder.getSalePayView().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getSalePayView().setVisibility(View.GONE);
            }
            if (store.getGroupName() != null && store.getGroupName().length() > 0) {
                viewHolder.getGroupLayout().setVisibility(View.VISIBLE);
                viewHolder.getGroupText().setText(store.getGroupName());
            } else {
                viewHolder.getGroupLayout().setVisibility(View.GONE);
            }
            viewHolder.getCategoryText().setText(store.getCategoryName());
            // The listener captures the store bound at this position, so a recycled holder gets a
            // new listener on each bind.
            viewHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorePageDetailActivity.start(context, store.getStoreUuid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
