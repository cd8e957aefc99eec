/*
 * Builds a store home page from one StoreHomeIfoResponse as a vertical list of up to three
 * sections: a banner from the first ad, an image from the second ad and a nested two-column
 * product grid. setStoreHome stores the response and rebuilds viewTypes, the ordered list of
 * sections that getItemCount and getItemViewType read. onCreateViewHolder maps each type to a
 * layout and holder, and onBindViewHolder reads the stored response according to the holder class.
 * With no sections a single empty row is shown. Product taps in the nested grid are forwarded to
 * the listener passed to the constructor.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.Adapter.GroupBuy.GroupBuyGuessAdapter;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.StoreHomeIfoResponse;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;

/**
 * @Description: 门店首页适配器
 */

public class StoreHomeAdapter extends RecyclerView.Adapter {
    /**
     * These constants serve both as view type codes and as the entries stored in viewTypes.
     */
    private final int TYPE_BANNER = 0;
    private final int TYPE_IMAGE = 1;
    private final int TYPE_RECYCLER = 2;
    private final int TYPE_EMPTY = 3;

    private int screenWidth;
    private Context context;
    private GroupBuyGuessAdapter.ProductClickListener listener;

    public StoreHomeAdapter(Context context, GroupBuyGuessAdapter.ProductClickListener listener) {
        this.context = context;
        this.listener = listener;
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case TYPE_BANNER:
                view = LayoutInflater.from(context).inflate(R.layout.item_store_home_banner, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;

            case TYPE_IMAGE:
                view = LayoutInflater.from(context).inflate(R.layout.item_image_view, parent, false);
                viewHolder = new ImageViewHolder(view);
                break;

            case TYPE_RECYCLER:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view, parent, false);
                viewHolder = new RecyclerViewHolder(view);
                break;

            case TYPE_EMPTY:
                view = LayoutInflater.from(context).inflate(R.layout.item_empty_list, parent, false);
                viewHolder = new EmptyViewHolder2(view);
                break;

            default:
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // Only the first ad is read here. It exists whenever a banner row is present, because
            // setStoreHome adds that row only for one or two ads.
            if (TextUtils.isEmpty(storeHome.getStore_ad()[0].getImageUrl())) {
                com.bumptech.glide.Glide.clear(bannerViewHolder.bannerView);
                bannerViewHolder.bannerView.setImageResource(R.mipmap.ico_default_pic);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + storeHome.getStore_ad()[0].getImageUrl())
                        .into(bannerViewHolder.bannerView);
            }
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The second ad exists here, because the image row is added only when exactly two ads
            // are present.
            if (TextUtils.isEmpty(storeHome.getStore_ad()[1].getImageUrl())) {
                com.bumptech.glide.Glide.clear(imageViewHolder.imageView);
                imageViewHolder.imageView.setImageResource(R.mipmap.ico_default_pic);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + storeHome.getStore_ad()[1].getImageUrl())
                        .into(imageViewHolder.imageView);
            }
        } else if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            // A new inner adapter is made on every bind of this row and replaces the previous one.
            // Its clicks are passed on to this adapter's listener.
            GroupBuyGuessAdapter adapter = new GroupBuyGuessAdapter(context, new GroupBuyGuessAdapter.ProductClickListener() {
                @Override
                public void onProductClick(ProductAppInteractiveModel product) {
                    listener.onProductClick(product);
                }
            });
            adapter.setProducts(storeHome.getStore_productWindow());
            recyclerViewHolder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // With no sections, one row remains so that the empty layout is shown.
        return viewTypes.size() > 0 ? viewTypes.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Before setStoreHome, viewTypes is empty, so the only row is TYPE_EMPTY, and no bind
        // reads the still-null storeHome.
        return viewTypes.size() > 0 ? viewTypes.get(position) : TYPE_EMPTY;
    }

    /**
     * Null until setStoreHome is called. Binds read it at bind time, so rows show the latest
     * response.
     */
    private StoreHomeIfoResponse storeHome;
    /**
     * Order here is display order. For example, two ads and four products give BANNER, IMAGE,
     * RECYCLER, which is three rows.
     */
    private ArrayList<Integer> viewTypes = new ArrayList<>();

    public void setStoreHome(StoreHomeIfoResponse storeHome) {
        this.storeHome = storeHome;

        viewTypes.clear();
        // A single ad gives only the banner. Ad counts other than one or two add no ad section at
        // all.
        if (storeHome.getStore_ad() != null && storeHome.getStore_ad().length == 1) {
            viewTypes.add(TYPE_BANNER);
        }
        if (storeHome.getStore_ad() != null && storeHome.getStore_ad().length == 2) {
            viewTypes.add(TYPE_BANNER);
            viewTypes.add(TYPE_IMAGE);
        }
        if (storeHome.getStore_productWindow() != null && storeHome.getStore_productWindow().length > 0) {
            viewTypes.add(TYPE_RECYCLER);
        }
        // A full redraw is used because both the number and the kind of rows can change.
        notifyDataSetChanged();
    }

    private class EmptyViewHolder2 extends RecyclerView.ViewHolder {
        EmptyViewHolder2(View view) {
            super(view);
        }
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerView;

        BannerViewHolder(View view) {
            super(view);
            bannerView = (ImageView) view.findViewById(R.id.banner_store_home);
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_store_home);
        }
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        RecyclerViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_recyclerView);
            // Two columns. Auto-measure lets the inner RecyclerView size itself to its content
            // inside the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Adds 10 dp of padding on the right side only, leaving the left, top and bottom at
            // zero.
            recyclerView.setPadding(0, 0, DensityUtils.dip2px(10, context), 0);
            // With nested scrolling off, the inner grid does not scroll by itself, and the outer
            // list handles flings over it.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
