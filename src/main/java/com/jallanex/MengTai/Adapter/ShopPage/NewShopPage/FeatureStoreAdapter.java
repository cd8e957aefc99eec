/*
 * Renders featured stores as cards showing the store logo, name, sales count and up to three
 * product images, and opens StoreHomeActivity for the tapped store. setStores replaces the array
 * and triggers a full redraw, and getItemCount and onBindViewHolder read that same array. Binding
 * first clears the three product image slots and then refills them from the store's product list,
 * so recycled cards do not keep images from another store.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.OnlnlineStoreInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

public class FeatureStoreAdapter extends RecyclerView.Adapter<FeatureStoreAdapter.FeatureStoreListViewHolder> {
    private Context context;
    private OnlnlineStoreInteractiveModel[] stores;

    public FeatureStoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * The array is stored by reference. A null array gives zero rows, and onBindViewHolder then
     * binds nothing.
     */
    public void setStores(OnlnlineStoreInteractiveModel[] stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    @Override
    public FeatureStoreListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureStoreListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_store_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureStoreListViewHolder holder, int position) {
        if (stores != null) {
            // The store is captured at bind time, so the click handler opens the store this card
            // showed even after setStores swaps the array.
            final OnlnlineStoreInteractiveModel store = stores[position];
            // Logo and product image paths are relative and are joined to the editor file base URL
            // before loading.
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getLogoPath()).into(holder.getIvFeatureStoreHead());
            // Loading null through Glide clears each product slot first. Slots that the switch
            // below does not refill stay empty, for example the second small image when the store
            // has two products.
            Glide.with(context).load((String) null).into(holder.getIvFeatureStoreMain());
            Glide.with(context).load((String) null).into(holder.getIvFeatureStoreSmall1());
            Glide.with(context).load((String) null).into(holder.getIvFeatureStoreSmall2());
            // A null product list leaves all three slots cleared. An empty list does the same,
            // because no case matches zero.
            if (store.getProductList() != null) {
                // Images fill slots in order: the first product goes to the main image, the second
                // and third to the two small ones. Lists longer than three show their first three.
                switch (Math.min(store.getProductList().length, 3)) {
                    case 1:
                        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[0].getImageUrl()).into(holder.getIvFeatureStoreMain());
                        break;
                    case 2:
                        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[0].getImageUrl()).into(holder.getIvFeatureStoreMain());
                        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[1].getImageUrl()).into(holder.getIvFeatureStoreSmall1());
                        break;
                    case 3:
                        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[0].getImageUrl()).into(holder.getIvFeatureStoreMain());
                        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[1].getImageUrl()).into(holder.getIvFeatureStoreSmall1());
                        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + store.getProductList()[2].getImageUrl()).into(holder.getIvFeatureStoreSmall2());
                        break;
                }

            }

            // The sales text puts a sales label in front of the count.
            holder.getTvFeatureStoreName().setText(store.getStoreName());
            holder.getTvFeatureStoreSales().setText("销量" + store.getSaleCount());
            // The whole card is the click target, and the store uuid is passed under the key
            // store_id.
            holder.getRlFeatureStore().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id", store.getStoreUuid());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the array length with no cap, unlike the category adapter, which
        // stops at eight.
        return stores == null ? 0 : stores.length;
    }


    /**
     * ButterKnife fills this holder's fields from the inflated card in the constructor, and the
     * getters expose those views to onBindViewHolder.
     */
    public class FeatureStoreListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_feature_store)
        RelativeLayout rl_feature_store;
        @BindView(R.id.tv_feature_store_title)
        TextView tv_feature_store_title;
        @BindView(R.id.iv_feature_store_main)
        ImageView iv_feature_store_main;
        @BindView(R.id.iv_feature_store_small_1)
        ImageView iv_feature_store_small_1;
        @BindView(R.id.iv_feature_store_small_2)
        ImageView iv_feature_store_small_2;
        @BindView(R.id.iv_feature_store_head)
        ImageView iv_feature_store_head;
        @BindView(R.id.tv_feature_store_name)
        TextView tv_feature_store_name;
        @BindView(R.id.tv_feature_store_sales)
        TextView tv_feature_store_sales;

        public FeatureStoreListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RelativeLayout getRlFeatureStore() {
            return rl_feature_store;
        }

        public TextView getTvFeatureStoreTitle() {
            return tv_feature_store_title;
        }

        public ImageView getIvFeatureStoreMain() {
            return iv_feature_store_main;
        }

        public ImageView getIvFeatureStoreSmall1() {
            return iv_feature_store_small_1;
        }

        public ImageView getIvFeatureStoreSmall2() {
            return iv_feature_store_small_2;
        }

        public ImageView getIvFeatureStoreHead() {
            return iv_feature_store_head;
        }

        public TextView getTvFeatureStoreName() {
            return tv_feature_store_name;
        }

        public TextView getTvFeatureStoreSales() {
            return tv_feature_store_sales;
        }
    }


}
