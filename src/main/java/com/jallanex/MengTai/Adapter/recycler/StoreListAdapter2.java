/*
 * Shows a list of stores, each with a rounded logo, its name and a favorite count, and opens the
 * store's home screen when a row is tapped. setStores copies the given stores into an internal
 * list and refreshes. Every row uses StoreViewHolder, inflated from one layout.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.store.StoreViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 门店列表适配器
 */
public class StoreListAdapter2 extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is created here, and setStores only clears and refills it without replacing it.
     */
    private List<SearchStoreModel> stores = new ArrayList<>();

    public StoreListAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return stores != null ? stores.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_list, parent, false), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StoreViewHolder) {
            StoreViewHolder storeHolder = (StoreViewHolder) holder;
            final SearchStoreModel store = stores.get(position);
            // A null logo cancels any pending Glide load and clears the drawable, so a recycled
            // row does not keep the logo of the store it showed before.
            if (store.getStoreLogo() != null) {
                Glide.with(context)
                        .load(store.getStoreLogo())
                        .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, 20, 0)})
                        .into(storeHolder.getLogoView());
            } else {
                Glide.clear(storeHolder.getLogoView());
                storeHolder.getLogoView().setImageDrawable(null);
            }
            storeHolder.getNameView().setText(store.getStoreName());
            storeHolder.getFavoriteCountView().setText(store.getFavoriteCount());
            storeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uuid is read when the row is tapped and passed to StoreHomeActivity
                    // under the extra key "store_id".
                    String uuid = store.getUuid();
                    NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id", uuid);
                }
            });
        }
    }

    /**
     * The given stores are copied, so later changes to the caller's list do not affect this
     * adapter. A null argument just empties the list. Either way, every row is refreshed.
     */
    public void setStores(List<SearchStoreModel> stores) {
        this.stores.clear();
        if (stores != null) {
            this.stores.addAll(stores);
        }
        notifyDataSetChanged();
    }
}
