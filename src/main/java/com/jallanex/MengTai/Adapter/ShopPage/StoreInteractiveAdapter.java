/*
 * Shows stores as rows with a rounded logo, name, sales total and favourite count, built from a
 * StoreInteractiveModel array into ShopProductViewHolder rows. Tapping anywhere on a row reports
 * the row view and its current adapter position to OnStoreItemClickListener, leaving the caller to
 * map that position back to a store.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jallanex.MengTai.Model.ShopPage.StoreInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.ShopProductViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

//店铺界面--有任交互
public class StoreInteractiveAdapter extends RecyclerView.Adapter {
    private StoreInteractiveModel[] stores;
    private Context context;
    private OnStoreItemClickListener listener;

    public StoreInteractiveAdapter(Context context, StoreInteractiveModel[] stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopProductViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopProductViewHolder viewholder = (ShopProductViewHolder) holder;
        StoreInteractiveModel model = stores[position];
        // RoundedCornersTransformation(context, 8, 0) rounds corners with radius 8 and no margin;
        // thumbnail(0.1f) shows a tenth-size version first while the full image loads, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed image in the disk cache.
        Glide.with(context).load(model.getLogoPath()).bitmapTransform(new RoundedCornersTransformation(context, 8, 0)).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewholder.getLogoImage());
        viewholder.getStoreNameText().setText(model.getStoreName());
        viewholder.getSaleCountText().setText("销售量:" + model.getStoreSaleTotalCount());
        viewholder.getFavoriteCountText().setText("收藏:" + model.getFavoriteCount());

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at click time rather than using the bound
                    // position, so it follows inserts and removals made since binding; it returns
                    // RecyclerView.NO_POSITION (-1) when the item has been removed or a layout is
                    // pending.
                    listener.onItemClick(viewholder.itemView, viewholder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null array.
        return stores != null ? stores.length : 0;
    }

    public void setListener(OnStoreItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnStoreItemClickListener {
        void onItemClick(View view, int position);
    }
}
