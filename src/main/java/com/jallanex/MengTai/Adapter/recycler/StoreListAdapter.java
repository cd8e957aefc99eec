/*
 * Lists the stores of a category with logo, name, star rating, average spend, category, distance,
 * a buy marker and an optional promotion label, and opens the store detail screen for the tapped
 * store. An empty list shows one placeholder row: getItemCount returns 1 and getItemViewType the
 * empty type. setStores replaces the stores and appendStores adds more, and both redraw the whole
 * list.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.Model.StorePage.StorePageCateStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.RatingBarView.RatingBarView;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<StorePageCateStoreModel> stores;
    /**
     * Refreshed from the context on every onCreateViewHolder call, so it is only set after the
     * first holder is created.
     */
    private LayoutInflater inflater;
    private Context context;

    /**
     * TYPE_EMPTY is for the single placeholder row and TYPE_ITEM for store rows; the choice
     * depends only on whether the list is empty.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_ITEM = 1;

    public StoreListAdapter(Context context) {
        stores = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.item_empty_list, parent, false);
            holder = new EmptyStoreHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_search_list_store, parent, false);
            holder = new StoreListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreListHolder) {
            StoreListHolder storeListHolder = (StoreListHolder) holder;
            final StorePageCateStoreModel store = stores.get(position);
            // Clearing Glide first stops a pending logo load for a store bound earlier from
            // overwriting the default picture on this recycled view.
            if (TextUtils.isEmpty(store.getShopLogo())) {
                com.bumptech.glide.Glide.clear(storeListHolder.logo);
                storeListHolder.logo.setImageResource(R.mipmap.ico_default_pic);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getShopLogo()).placeholder(R.mipmap.ico_default_pic).into(storeListHolder.logo);
            }
            storeListHolder.nameText.setText(store.getStoreName());
            // The score string is parsed to a float and passed to the rating bar unscaled.
            storeListHolder.ratingBar.setRating(Float.parseFloat(store.getScore()));
            // Shows the average spend per person, so a consumption of "35" gives ¥35/人.
            storeListHolder.averageText.setText("¥" + store.getConsumption() + "/人");

            // A missing category shows 暂无分类 (no category yet) and a missing distance shows 暂无距离数据
            // (no distance data). Otherwise both values are shown unchanged.
            if (TextUtils.isEmpty(store.getCategoryName())) {
                storeListHolder.groupNameText.setText("暂无分类");
            } else {
                storeListHolder.groupNameText.setText(store.getCategoryName());
            }
            if (TextUtils.isEmpty(store.getDistance())) {
                storeListHolder.distanceText.setText("暂无距离数据");
            } else {
                storeListHolder.distanceText.setText(store.getDistance());
            }

            // The buy marker shows only when salePay is exactly "1"; null or any other value hides
            // it.
            if (store.getSalePay() != null && store.getSalePay().equals("1")) {
                storeListHolder.buyText.setVisibility(View.VISIBLE);
            } else {
                storeListHolder.buyText.setVisibility(View.GONE);

            }

            // The promotion label is hidden when the group name is empty, and otherwise shows that
            // name with an icon.
            if (TextUtils.isEmpty(store.getGroupName())) {
                storeListHolder.promotionText.setVisibility(View.GONE);
            } else {
                storeListHolder.promotionText.setVisibility(View.VISIBLE);
                Drawable drawablePro = context.getResources().getDrawable(R.mipmap.ico_promotion_cu);
                // setCompoundDrawables draws the drawable with the bounds it already has, so the
                // bounds are set to a 14dp square first.
                drawablePro.setBounds(0, 0, DensityUtils.dp2px(14, context), DensityUtils.dp2px(14, context));
                storeListHolder.promotionText.setCompoundDrawables(drawablePro, null, null, null);
                storeListHolder.promotionText.setText(store.getGroupName());
            }
            // Opens the detail screen with the store's uuid under "storeUuid", using the store
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StorePageDetailActivity.class);
                    intent.putExtra("storeUuid", store.getStoreUuid());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // When there are no stores this returns 1, for the single placeholder row.
        return stores.size() > 0 ? stores.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return stores.size() > 0 ? TYPE_ITEM : TYPE_EMPTY;
    }

    public void setStores(StorePageCateStoreModel[] stores) {
        this.stores.clear();
        notifyDataSetChanged();
        Collections.addAll(this.stores, stores);
        notifyDataSetChanged();
    }

    public void appendStores(StorePageCateStoreModel[] stores) {
        // Redraws everything rather than a range, which also covers the switch from the
        // placeholder row to real rows.
        Collections.addAll(this.stores, stores);
        notifyDataSetChanged();
    }

    private class StoreListHolder extends RecyclerView.ViewHolder {

        private final ImageView logo;
        private final TextView nameText;
        private final RatingBarView ratingBar;
        private final TextView distanceText;
        private final TextView averageText;
        private final TextView buyText;
        private final TextView promotionText;
        private final TextView groupNameText;

        public StoreListHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.iv_search_store);
            nameText = (TextView) itemView.findViewById(R.id.tv_search_store_title);
            groupNameText = (TextView) itemView.findViewById(R.id.tv_search_store_group_name);
            ratingBar = (RatingBarView) itemView.findViewById(R.id.rb_search_store);
            distanceText = (TextView) itemView.findViewById(R.id.tv_search_store_distance);
            averageText = (TextView) itemView.findViewById(R.id.tv_search_store_average);
            buyText = (TextView) itemView.findViewById(R.id.tv_search_store_buy);
            promotionText = (TextView) itemView.findViewById(R.id.tv_search_store_promotion);
        }
    }

    private class EmptyStoreHolder extends RecyclerView.ViewHolder {
        EmptyStoreHolder(View itemView) {
            super(itemView);
        }
    }

}
