/*
 * Drives the shop home list. Position 0 is a banner carousel, position 1 is a four-column category
 * grid, and each later position is a horizontal product row for one goods group, taken from
 * data.getGoodsModels() at index position minus 2. setData stores the whole page model and
 * redraws. The count is the number of groups plus 2, so the banner and category rows exist even
 * before data arrives. Every bind creates a fresh nested adapter and layout manager for its row,
 * and the holder fields only remember the most recently created or bound holder of each kind.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.TodayPickDataModel;
import com.jallanex.MengTai.Model.ShopPage.TodayPickGoodsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.GlideImageLoader;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.TodayPickItemViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TodayPickAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_BANNER = 0;
    public static final int VIEW_TYPE_CATEGORY = 1;

    /**
     * Holds the last holder returned by onCreateViewHolder; overwritten on each call.
     */
    private RecyclerView.ViewHolder currentHolder;
    private Context context;
    private TodayPickItemViewHolder itemHolder;
    private TodayPickBannerViewHolder bannerHolder;
    private TodayPickCategoryViewHolder categoryHolder;

    private TodayPickDataModel data;
    /**
     * Shared list of full banner URLs, reused across banner binds.
     */
    private List<String> imageUrls = new ArrayList<>();

    public TodayPickAdapter(Context context) {
        this.context = context;
    }

    public void setData(TodayPickDataModel data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. Positions 0 and 1 match the banner and category
        // constants, and every position from 2 up, for example 4, falls to the default product-row
        // holder. Holders are therefore not reused between positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                currentHolder = new TodayPickBannerViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_store_page_banner, parent, false));
                break;
            case VIEW_TYPE_CATEGORY:
                currentHolder = new TodayPickCategoryViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_category, parent, false));
                break;
            default:
                currentHolder = new TodayPickItemViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_today_pick, parent, false));
                break;
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_BANNER:
                bannerHolder = (TodayPickBannerViewHolder) holder;
                // With no data yet the banner holder is left as inflated.
                if (data != null) {
                    final BannerInteractiveModel[] banners = data.getChainAd();
                    // Cleared before refilling, otherwise a rebind would append the same URLs
                    // again.
                    imageUrls.clear();
                    if (banners != null) {
                        bannerHolder.getBanner().setVisibility(View.VISIBLE);
                        for (BannerInteractiveModel model : banners) {
                            // Each image path is appended to EDITOR_FILE_URL to form the full
                            // address.
                            imageUrls.add(ApiEndpoints.EDITOR_FILE_URL + model.getImageUrl());
                        }

                        // 设置图片加载器
                        bannerHolder.getBanner().setImageLoader(new GlideImageLoader());
                        // 设置图片集合
                        bannerHolder.getBanner().setImages(imageUrls);
                        // banner设置方法全部调用完毕时最后调用
                        bannerHolder.getBanner().start();
                    } else {
                        bannerHolder.getBanner().setVisibility(View.GONE);
                    }

                    // 设置点击事件
                    bannerHolder.getBanner().setOnBannerListener(new OnBannerListener() {

                        @Override
                        public void OnBannerClick(int position) {
                            // Here position is the banner page index, not the adapter position,
                            // and it picks the matching banner's action.
                            ActionClickUtil.handleActionUrl(context, banners[position].getActionType());
                        }
                    });
                }
                break;
            case VIEW_TYPE_CATEGORY:
                categoryHolder = (TodayPickCategoryViewHolder) holder;
                // Four columns per row. Nested scrolling is off so the grid scrolls with the outer
                // list, and fixed size tells RecyclerView that adapter changes do not alter the
                // grid's own size.
                categoryHolder.getRecyclerView().setLayoutManager(new GridLayoutManager(context, 4));
                categoryHolder.getRecyclerView().setHasFixedSize(true);
                categoryHolder.getRecyclerView().setNestedScrollingEnabled(false);

                // A new category adapter is attached on every bind; it stays empty unless the page
                // model has navigation items.
                TodayPickCategoryAdapter categoryAdapter = new TodayPickCategoryAdapter(context);
                categoryHolder.getRecyclerView().setAdapter(categoryAdapter);

                if (data != null && data.getChainNavigation() != null) {
                    categoryAdapter.setNavigationItems(data.getChainNavigation());
                }
                break;
            default:
                itemHolder = (TodayPickItemViewHolder) holder;
                // Fresh horizontal layout manager for the nested product row on each bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                itemHolder.getRecyclerView().setLayoutManager(layoutManager);
                itemHolder.getRecyclerView().setNestedScrollingEnabled(false);

                // The group index is position minus 2 because the first two positions are the
                // banner and category rows, so position 3 reads group 1. The group's type name is
                // handed on so the row's more cell can open that category.
                TodayPickProductAdapter productAdapter = new TodayPickProductAdapter(context,data.getGoodsModels().get(position-2).getCurrentTypeName());
                itemHolder.getRecyclerView().setAdapter(productAdapter);
                if (data != null && data.getGoodsModels() != null &&
                        data.getGoodsModels().get(position - 2).getProductModels() != null) {
                    productAdapter.setProducts(data.getGoodsModels().get(position - 2).getProductModels());
                }

                // A group with at least one ad shows its first ad image and drops the row's
                // margins.
                if(data != null && data.getGoodsModels() != null && data.getGoodsModels().get(position - 2).getAdModels() != null && data.getGoodsModels().get(position - 2).getAdModels().length > 0){
                    itemHolder.getAdImageView().setVisibility(View.VISIBLE);
                    // The row's layout params are cast to margin params so the top margin can be
                    // changed.
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemHolder.getRecyclerView().getLayoutParams();
                    p.setMargins(0, 0, 0, 0);
                    itemHolder.getRecyclerView().setLayoutParams(p);
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + data.getGoodsModels().get(position - 2).getAdModels()[0].getImageUrl()).into(itemHolder.getAdImageView());
                    itemHolder.getAdImageView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ad is looked up again from data at tap time rather than captured
                            // at bind time.
                            ActionClickUtil.handleActionUrl(context, data.getGoodsModels().get(position - 2).getAdModels()[0].getActionType());
                        }
                    });

                }else{
                    // Without ads the image is hidden and the row gets a 15dp top margin,
                    // converted to pixels for this context.
                    itemHolder.getAdImageView().setVisibility(View.GONE);

                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemHolder.getRecyclerView().getLayoutParams();
                    p.setMargins(0, DensityUtils.dp2px(15,context), 0, 0);
                    itemHolder.getRecyclerView().setLayoutParams(p);
                }
                break;
        }
    }

    /**
     * With no data or no group list the count stays 2; three groups give 5.
     */
    @Override
    public int getItemCount() {
        // 2 = banner item + category item
        return (data != null && data.getGoodsModels() != null) ? data.getGoodsModels().size() + 2 : 0 + 2;
    }

    /**
     * Holder for the banner row; ButterKnife fills banner_store_page, which stays package-visible
     * so its binder can assign it.
     */
    public class TodayPickBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_store_page)
        Banner banner_store_page;

        public TodayPickBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Banner getBanner() {
            return banner_store_page;
        }
    }

    /**
     * Holder for the category row, filled the same way with the nested RecyclerView.
     */
    public class TodayPickCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcv_shop_page_category)
        RecyclerView rcv_shop_page_category;

        public TodayPickCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RecyclerView getRecyclerView() {
            return rcv_shop_page_category;
        }
    }
}
