/*
 * Shows store search results, each with a logo, name, positive-rating percentage and follower
 * count, and hands the tapped store's uuid to the listener. With no stores it shows one
 * empty-state row instead: getItemCount returns 1, getItemViewType returns the empty type, and
 * onCreateViewHolder builds the matching holder. setStores replaces the results, and appendStores
 * adds a further page.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.SearchStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collections;

public class SearchStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SearchStoreModel> stores;
    private Context context;
    private final OnStoreClickListener listener;

    /**
     * TYPE_EMPTY is for the lone placeholder row when there are no stores, and TYPE_ITEM is for
     * every row otherwise. The type depends only on whether the list is empty, never on the
     * position.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_ITEM = 1;

    public SearchStoreAdapter(Context context, OnStoreClickListener listener) {
        stores = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_list, parent, false);
            holder = new EmptyHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_list_shop, parent, false);
            holder = new StoreHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof StoreHolder) {
            final StoreHolder storeHolder = (StoreHolder) viewHolder;

            final SearchStoreModel store = stores.get(position);
            // An empty logo first clears any Glide load still pending on this recycled ImageView,
            // so an earlier store's logo cannot land on it later, and then shows the default
            // picture.
            if (TextUtils.isEmpty(store.getStoreLogo())) {
                com.bumptech.glide.Glide.clear(storeHolder.avatar);
                storeHolder.avatar.setImageResource(R.mipmap.ico_default_pic);
            } else {
                // Logo values are paths appended to ApiEndpoints.EDITOR_FILE_URL; the default
                // picture shows while the logo loads.
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getStoreLogo()).placeholder(R.mipmap.ico_default_pic).into(storeHolder.avatar);
            }
            storeHolder.titleText.setText(store.getStoreName());
            String applauseRate = store.getApplauseRate();
            // A rate of zero is shown as 100.00 percent. Any other value is formatted to two
            // decimals, so "98.5" shows as 好评率:98.50% (positive rating rate).
            if (Double.parseDouble(applauseRate) == 0) {
                applauseRate = "100.00";
            }
            storeHolder.ratingText.setText("好评率:" + String.format("%.2f", Double.parseDouble(applauseRate)) + "%");
            // The follower count is shown after the 关注人数 (followers) label.
            storeHolder.favorCountText.setText("关注人数:" + store.getFavoriteCount());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStoreClick(store.getUuid());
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

    private class StoreHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView titleText;
        private final TextView ratingText;
        private final TextView favorCountText;

        StoreHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_search_list_shop_avatar);
            titleText = (TextView) itemView.findViewById(R.id.tv_search_list_shop_title);
            ratingText = (TextView) itemView.findViewById(R.id.tv_search_list_shop_rating);
            favorCountText = (TextView) itemView.findViewById(R.id.tv_search_list_shop_favor_count);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        private final ImageView emptyImage;

        EmptyHolder(View itemView) {
            super(itemView);
            emptyImage = (ImageView) itemView.findViewById(R.id.iv_empty_list);
        }
    }

    public void setStores(SearchStoreModel[] stores) {
        this.stores.clear();
        notifyDataSetChanged();
        Collections.addAll(this.stores, stores);
        notifyDataSetChanged();
    }

    public void appendStores(SearchStoreModel[] stores) {
        int start = this.stores.size();
        Collections.addAll(this.stores, stores);
        // Going from no stores to some replaces the single placeholder row with real rows, which a
        // range insert would not describe, so the whole list is redrawn. Otherwise only the new
        // range is announced: 20 existing plus 10 appended inserts positions 20 to 29.
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, stores.length);
        }
    }

    public interface OnStoreClickListener {
        void onStoreClick(String storeUuid);
    }
}
