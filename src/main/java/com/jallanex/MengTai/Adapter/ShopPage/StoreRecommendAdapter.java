/*
 * Shows recommended stores in a list driven by RefreshItemAdapter, each row with the store logo,
 * name, a star rating and a preview of up to three of its products. Image paths from the models
 * are prefixed with ApiEndpoints.EDITOR_FILE_URL before Glide loads them. The row count comes from
 * getAdapterItemCount, the model array can be swapped with setStoreModels, and tapping a row opens
 * StoreHomeActivity for that store.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.StoreRecommendModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.ViewHolder.ShopPage.StoreRecommendViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.ARefreshview.recyclerview.RefreshItemAdapter;

/**
 * 推荐店铺的Adapter
 */
public class StoreRecommendAdapter extends RefreshItemAdapter {
    private StoreRecommendModel[] storeModels;
    private Context context;
    public StoreRecommendAdapter(Context context, StoreRecommendModel[] storeModels){
        this.context= context;
        this.storeModels = storeModels;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Wraps a view that is already built and passes false as the holder's second argument,
        // whereas onCreateViewHolder inflates item_recommend_store itself and passes true.
        return new StoreRecommendViewHolder(view,false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        // Inflates with the parent's context rather than the stored one, and with attachToRoot
        // false because RecyclerView attaches the row itself.
        return new StoreRecommendViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_store, viewGroup, false),true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, boolean b) {
        final StoreRecommendViewHolder holder = (StoreRecommendViewHolder) viewHolder;
        final StoreRecommendModel model = storeModels[position];
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getLogoPath()).into(holder.getLogoImage());
        holder.getStoreNameText().setText(model.getStoreName());
        // The cast drops the fraction before setRating, so a score of 4.7 shows four stars and 0.9
        // shows none.
        holder.getStoreRating().setRating((int) model.getStoreScore());
        //根据是否有商品显示/隐藏商品块
        if (storeModels[position].getProductList()!=null){
            // Product count picks the layout: 1 shows only the first image and hides the extra
            // block; 2 shows the extra block with the third image hidden; 3 shows all three; any
            // other length, including 0 or more than 3, hides the whole product block.
            switch (storeModels[position].getProductList().length){
                case 1:
                    holder.getProductLayout().setVisibility(View.VISIBLE);
                    holder.getExtraProductLayout().setVisibility(View.GONE);
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getProductList()[0].getImageUrl()).into(holder.getProductImage1());
                    break;
                case 2:
                    holder.getProductLayout().setVisibility(View.VISIBLE);
                    holder.getExtraProductLayout().setVisibility(View.VISIBLE);
                    holder.getProductImage3().setVisibility(View.GONE);
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getProductList()[0].getImageUrl()).into(holder.getProductImage1());
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getProductList()[1].getImageUrl()).into(holder.getProductImage2());
                    break;
                case 3:
                    holder.getProductLayout().setVisibility(View.VISIBLE);
                    holder.getExtraProductLayout().setVisibility(View.VISIBLE);
                    holder.getProductImage3().setVisibility(View.VISIBLE);
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getProductList()[0].getImageUrl()).into(holder.getProductImage1());
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getProductList()[1].getImageUrl()).into(holder.getProductImage2());
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getProductList()[2].getImageUrl()).into(holder.getProductImage3());
                    break;
                default:
                    holder.getProductLayout().setVisibility(View.GONE);
                    break;
            }
        }else{
            holder.getProductLayout().setVisibility(View.GONE);
        }

        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, StoreHomeActivity.class);
                // The store uuid goes in the "store_id" extra; renaming this key needs the same
                // change wherever the extra is read.
                intent.putExtra("store_id",model.getStoreUuid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // Both branches return the array length, so an empty array gives 0; the array itself must
        // be non-null or the length read throws.
        return storeModels.length!=0?storeModels.length :0;
    }

    public StoreRecommendModel[] getStoreModels() {
        return storeModels;
    }

    /**
     * Does not notify the list; the caller must trigger a refresh for the new models to appear.
     */
    public void setStoreModels(StoreRecommendModel[] storeModels) {
        this.storeModels = storeModels;
    }
}
