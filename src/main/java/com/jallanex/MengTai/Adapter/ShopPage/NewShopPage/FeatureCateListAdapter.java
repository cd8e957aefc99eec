/*
 * Builds a shop page as one vertical list: position 0 is an image carousel, 1 a four-column
 * category grid, 2 a horizontal hot-goods strip, 3 a horizontal store strip, and each later
 * position is a row for one goods model with an optional ad image and a horizontal product strip.
 * setCateData supplies the single FeatureCateDataModel that every section reads, then refreshes
 * the whole list. Each section creates a fresh nested adapter on every bind, and click handlers
 * read cateData when tapped rather than when bound. getItemCount and the default branch of
 * onBindViewHolder share the offset of four fixed sections before the goods rows.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.FeatureCateDataModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreProductActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreStoreActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.GlideImageLoader;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入商品和线上商店列表Adapter
 */

public class FeatureCateListAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, image loading, nested adapters and starting screens from click handlers.
     */
    private Context context;
    /**
     * Null until setCateData runs; while null, getItemCount reports only the four fixed sections,
     * and they bind without data.
     */
    private FeatureCateDataModel cateData;
    /**
     * Reused across banner binds and cleared before each rebuild, so URLs from an earlier bind do
     * not pile up in the carousel.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Passed unchanged to every category grid adapter created in onBindViewHolder.
     */
    private String compNo;

    /**
     * Each holder field keeps the holder most recently bound for its section; onBindViewHolder
     * assigns it and uses it only within the branch that assigned it.
     */
    private FeatureBannerViewHolder bannerHolder;
    private FeatureCateListViewHolder cateListHolder;
    private FeatureHotViewHolder hotHolder;
    private FeatureStoreViewHolder storeHolder;
    private FeatureListItemViewHolder listItemHolder;

    /**
     * These view types equal the positions of the fixed sections, because getItemViewType returns
     * the position itself.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_CATE_LIST = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_STORE = 3;

    /**
     * compNo is stored for the category grid adapter; page data arrives later through setCateData.
     */
    public FeatureCateListAdapter(Context context,String compNo) {
        this.context = context;
        this.compNo = compNo;
    }

    /**
     * Replaces the whole page model and rebinds every position, so a change to any section
     * rebuilds the carousel and all nested adapters.
     */
    public void setCateData(FeatureCateDataModel cateData) {
        this.cateData = cateData;
        notifyDataSetChanged();
    }

    /**
     * Last holder built by onCreateViewHolder, kept only so it can be returned.
     */
    private RecyclerView.ViewHolder currentHolder;

    //每个位置即一种类型，4及以后为商品列表条目
    @Override
    public int getItemViewType(int position) {
        // Because RecyclerView pools holders by view type, a holder created here is only ever
        // reused at the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Positions 0 to 3 each get their own layout; any other value inflates the goods row
        // layout, which holds the ad image and the product strip.
        switch (viewType){
            case TYPE_BANNER:
                currentHolder = new FeatureBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_list_banner,parent,false));
                break;
            case TYPE_CATE_LIST:
                currentHolder = new FeatureCateListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_list_cate,parent,false));
                break;
            case TYPE_HOT:
                currentHolder = new FeatureHotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_list_hot,parent,false));
                break;
            case TYPE_STORE:
                currentHolder = new FeatureStoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_list_store,parent,false));
                break;
            default:
                currentHolder = new FeatureListItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_today_pick,parent,false));
                break;
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the same value as onCreateViewHolder, so each cast below matches the holder
        // type created for that position.
        switch (getItemViewType(position)){
            case TYPE_BANNER:
                bannerHolder = (FeatureBannerViewHolder) holder;
                if(cateData != null){
                   final BannerInteractiveModel[] banners = cateData.getChainAd();
                    // Clearing first means that rebinding after new data replaces the carousel
                    // images instead of appending to them.
                    imageUrls.clear();
                   if(banners != null){
                       for(BannerInteractiveModel banner:banners){
                           // Each stored image path is prefixed with the editor file base URL in
                           // array order, so carousel index i shows banners[i].
                           imageUrls.add(ApiEndpoints.EDITOR_FILE_URL + banner.getImageUrl());
                       }
                       bannerHolder.getBanner().setImageLoader(new GlideImageLoader());
                       bannerHolder.getBanner().setImages(imageUrls);
                       bannerHolder.getBanner().start();
                       bannerHolder.getBanner().setVisibility(View.VISIBLE);
                   }else {
                       // A null banner array hides the carousel; an empty array still leaves it
                       // visible, with no images.
                       bannerHolder.getBanner().setVisibility(View.GONE);
                   }

                    bannerHolder.getBanner().setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int index) {
                            // The carousel index goes straight into the banners array captured at
                            // bind time, which lines up because the URLs were added in that order.
                            ActionClickUtil.handleActionUrl(context,banners[index].getActionType());
                        }
                    });
                }
                break;
            case TYPE_CATE_LIST:
                cateListHolder = (FeatureCateListViewHolder)holder;
                // A fresh grid with four columns is built on every bind; eight navigation entries,
                // for example, lay out as two rows.
                cateListHolder.getCateList().setLayoutManager(new GridLayoutManager(context,4));
                cateListHolder.getCateList().setNestedScrollingEnabled(false);
                FeatureListCateAdapter adapter  = new FeatureListCateAdapter(context,compNo);
                cateListHolder.getCateList().setAdapter(adapter);
                if(cateData != null){
                    if(cateData.getChainNavigation() != null){
                        // setItems is skipped when there are no navigation entries, so the new
                        // adapter never receives items.
                        adapter.setItems(cateData.getChainNavigation());
                    }
                }

                break;
            case TYPE_HOT:
                hotHolder = (FeatureHotViewHolder)holder;
                //横向滑动布局管理
                LinearLayoutManager hotManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                hotHolder.getHotList().setLayoutManager(hotManager);
                //禁止嵌套recyclerview滑动
                hotHolder.getHotList().setNestedScrollingEnabled(false);
                // A new FeatureHotListAadpter replaces the strip's adapter on each bind; it shows
                // zero rows until setItems runs below.
                final FeatureHotListAadpter featureHotAdapter = new FeatureHotListAadpter(context);
                hotHolder.getHotList().setAdapter(featureHotAdapter);
                hotHolder.getMoreText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cateData is read when the text is tapped, so a model set after binding
                        // is used; before any model exists, the tap does nothing.
                        if(cateData != null){
                            MoreProductActivity.start(context,cateData.getHotGoodsType());
                        }

                    }
                });
                if(cateData != null){
                    if(cateData.getImportedExplosionWindow() != null){
                        featureHotAdapter.setItems(cateData.getImportedExplosionWindow());
                    }
                }
                break;
            case TYPE_STORE:
                storeHolder = (FeatureStoreViewHolder)holder;
                //横向滑动布局管理
                LinearLayoutManager storeManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                storeHolder.getStoreList().setLayoutManager(storeManager);
                //禁止嵌套recyclerview滑动
                storeHolder.getStoreList().setNestedScrollingEnabled(false);
                // Like the hot strip, a new store adapter is created per bind, and it receives
                // stores only when the online store window is present.
                FeatureStoreAdapter featureStoreAdapter = new FeatureStoreAdapter(context);
                storeHolder.getStoreList().setAdapter(featureStoreAdapter);
                storeHolder.getMoreText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(cateData != null){
                            // The store type is passed to MoreStoreActivity under the extra key
                            // mobCompNo.
                            NavigationUtil.startActivityWithExtra(context, MoreStoreActivity.class,"mobCompNo",cateData.getStoreType());
                        }
                    }
                });
                if(cateData != null){
                    if(cateData.getOnlineStoreWindow() != null){
                        featureStoreAdapter.setStores(cateData.getOnlineStoreWindow());
                    }
                }
                break;
            default:
                listItemHolder = (FeatureListItemViewHolder) holder;
                //横向滑动布局管理
                LinearLayoutManager listItemManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                listItemHolder.getProductList().setLayoutManager(listItemManager);
                //禁止嵌套recyclerview滑动
                listItemHolder.getProductList().setNestedScrollingEnabled(false);
                // Goods rows are indexed by position minus the four fixed sections; for example,
                // position 5 reads goods model 1. The type name is read here before the checks
                // below, so this line needs cateData and its goods list present. getItemCount only
                // counts positions past 3 when both exist.
                FeatureListItemAdapter listItemAdapter = new FeatureListItemAdapter(context,cateData.getGoodsModels().get(position - 4).getCurrentTypeName());
                listItemHolder.getProductList().setAdapter(listItemAdapter);

                // The product strip is shown only when this goods model has a product list;
                // otherwise it is hidden, leaving at most the ad image in the row.
                if(cateData != null && cateData.getGoodsModels() != null
                        && cateData.getGoodsModels().get(position - 4).getProductModels() != null){

                    listItemAdapter.setProducts(cateData.getGoodsModels().get(position - 4).getProductModels());
                    listItemHolder.getProductList().setVisibility(View.VISIBLE);
                }else {
                    listItemHolder.getProductList().setVisibility(View.GONE);
                }

                // Only the first ad model is used, and only when the ad array has at least one
                // entry; an empty or null array hides the image.
                if(cateData != null && cateData.getGoodsModels() != null && cateData.getGoodsModels().get(position - 4).getAdModels() != null
                        && cateData.getGoodsModels().get(position - 4).getAdModels().length > 0){
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + cateData.getGoodsModels().get(position - 4).getAdModels()[0].getImageUrl())
                            .into(listItemHolder.getPickBanner());
                    listItemHolder.getPickBanner().setVisibility(View.VISIBLE);
                    listItemHolder.getPickBanner().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener looks up the ad again through cateData and the captured
                            // position at tap time, so it uses whatever model is current then.
                            ActionClickUtil.handleActionUrl(context,cateData.getGoodsModels().get(position - 4).getAdModels()[0].getActionType());
                        }
                    });
                }else {
                    listItemHolder.getPickBanner().setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The loop adds one per goods model, so count equals the goods list size; no data or no
        // goods list gives just the four fixed sections. For example, 3 goods models give 7 items,
        // with goods rows at positions 4 to 6.
        int count = 0;
        if(cateData != null && cateData.getGoodsModels() != null){
            for(int i = 0;i < cateData.getGoodsModels().size();i++){
                count++;
            }
        }
        //前4项为banner、分类、热销、店铺
        return count + 4;
    }


    /**
     * Banner ViewHolder
     */
    public class FeatureBannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.banner_feature)
        Banner banner_feature;
        public FeatureBannerViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes the getters usable as soon as onCreateViewHolder
            // returns the holder.
            ButterKnife.bind(this,itemView);
        }

        public Banner getBanner(){
            return banner_feature;
        }
    }

    /**
     * FeatureCateListViewHolder
     */
    public class FeatureCateListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rcv_feature_list)
        RecyclerView rcv_feature_list;
        public FeatureCateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public RecyclerView getCateList(){
            return rcv_feature_list;
        }
    }

    /*
     * 热销 ViewHolder
     */
    public class FeatureHotViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_feature_hot_rise)
        TextView tv_feature_hot_rise;
        @BindView(R.id.tv_feature_hot_more)
        TextView tv_feature_hot_more;
        @BindView(R.id.rcv_feature_hot)
        RecyclerView rcv_feature_hot;
        public FeatureHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public TextView getRiseText(){
            return tv_feature_hot_rise;
        }

        public TextView getMoreText(){
            return tv_feature_hot_more;
        }

        public RecyclerView getHotList(){
            return rcv_feature_hot;
        }
    }

    /*
     * 店铺 ViewHolder
     */
    public class FeatureStoreViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_feature_store_rise)
        TextView tv_feature_store_rise;
        @BindView(R.id.tv_feature_store_more)
        TextView tv_feature_store_more;
        @BindView(R.id.rcv_feature_store)
        RecyclerView rcv_feature_store;
        public FeatureStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public TextView getRiseText(){
            return tv_feature_store_rise;
        }

        public TextView getMoreText(){
            return tv_feature_store_more;
        }

        public RecyclerView getStoreList(){
            return rcv_feature_store;
        }
    }

    /**
     * 列表条目类型 ViewHolder
     */
    public class FeatureListItemViewHolder extends RecyclerView.ViewHolder{
        /**
         * Both views are looked up in the goods row layout inflated by the default branch of
         * onCreateViewHolder.
         */
        @BindView(R.id.iv_pick_banner)
        ImageView iv_pick_banner;
        @BindView(R.id.rcv_pick_product)
        RecyclerView rcv_pick_product;
        public FeatureListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public ImageView getPickBanner(){
            return iv_pick_banner;
        }

        public RecyclerView getProductList(){
            return rcv_pick_product;
        }
    }
}
