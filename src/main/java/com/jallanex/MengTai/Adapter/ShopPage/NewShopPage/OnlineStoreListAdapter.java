/*
 * Backs the store list. setStores swaps in a full array of store models and refreshes the list.
 * Each bound row shows the store logo, name and sale count, plus up to three product thumbnails
 * taken from the store's product list. Tapping a row opens the store home screen, passing the
 * store's uuid under the "store_id" key. With no array set the list is empty.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.StoreInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.ShopPageOnlineListViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 *店铺列表
 */

public class OnlineStoreListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setStores runs. While it is null, getItemCount returns 0, so bindItem is never
     * reached for a missing array.
     */
    private StoreInteractiveModel[] stores;
    private Context context;

    public OnlineStoreListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the array rather than appending to it, then redraws all rows.
     */
    public void setStores(StoreInteractiveModel[] stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ShopPageOnlineListViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        return new ShopPageOnlineListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_page_online_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShopPageOnlineListViewHolder) holder, position);
    }

    public  void bindItem(ShopPageOnlineListViewHolder holder, final int position){
        if (stores != null){
            final StoreInteractiveModel store = stores[position];

            // The logo address is the editor file base URL plus the store's logo path.
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + store.getLogoPath())
                    .into(holder.getLogoImage());

            holder.getSalesText().setText("销量" + store.getSaleCount());
            holder.getStoreNameText().setText(store.getStoreName());


            // The listener is set on every bind, so a recycled row opens the store it now shows
            // and not the one it showed before.
            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id",store.getStoreUuid());
                }
            });

            // All three thumbnail slots are cleared first because holders are recycled. Without
            // this, a store with fewer products would still show images left by the store
            // previously bound to the same holder.
            Glide.with(context).load((String) null).into(holder.getFirstProductImage());
            Glide.with(context).load((String) null).into(holder.getSecondProductImage());
            Glide.with(context).load((String) null).into(holder.getThirdProductImage());
            // A null product list leaves all three slots cleared.
            if (store.getProductList() != null)

            {
                // Thumbnails fill in slot order for one, two or three products. Lists longer
                // than three show their first three.
                switch (Math.min(store.getProductList().length, 3)) {
                    // Each case loads only its own slots and ends with break, so the slots it
                    // skips keep the blank state set above. An empty list matches no case and
                    // shows no thumbnails.
                    case 3:
                        Glide.with(context)
                                .load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[0].getImageUrl())
                                .into(holder.getFirstProductImage());
                        Glide.with(context)
                                .load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[1].getImageUrl())
                                .into(holder.getSecondProductImage());
                        Glide.with(context)
                                .load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[2].getImageUrl())
                                .into(holder.getThirdProductImage());
                        break;
                    // Two products, for example, fill the first and second slots and leave the
                    // third blank.
                    case 2:
                        Glide.with(context)
                                .load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[0].getImageUrl())
                                .into(holder.getFirstProductImage());
                        Glide.with(context)
                                .load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[1].getImageUrl())
                                .into(holder.getSecondProductImage());
                        break;
                    case 1:
                        Glide.with(context)
                                .load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[0].getImageUrl())
                                .into(holder.getFirstProductImage());
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return stores != null ? stores.length : 0;
    }
}
