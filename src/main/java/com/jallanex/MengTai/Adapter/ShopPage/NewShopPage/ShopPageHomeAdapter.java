/*
 * Renders a home page of exactly six rows in a RecyclerView, one row per section: category grid,
 * red-packet marquee, three promotion images, best sellers, recommended stores and guess-like
 * products. Because getItemViewType returns the position itself, row n always has view type n, and
 * getItemCount fixes the count at six. Page data arrives through setMsgResponse and red packets
 * through setRedPackets; each setter triggers a full rebind. onBindViewHolder then builds a fresh
 * child adapter for each section from that shared state. Taps in the guess-like grid are forwarded
 * through ProductClickListener.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Adapter.MyPage.MineRecommendAdapter;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.RedPacketModel;
import com.jallanex.MengTai.Model.ShopPage.ShopPageMsgResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.RedBagsActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreStoreActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.UIKit.MarqueeView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class ShopPageHomeAdapter extends RecyclerView.Adapter {

    /**
     * The type constants double as row positions, since getItemViewType returns the position;
     * changing their values reorders the page sections.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_DYNAMIC = 1;
    public static final int TYPE_PROMOTION = 2;
    public static final int TYPE_BEST_SELLERS = 3;
    public static final int TYPE_ONLINE = 4;
    public static final int TYPE_GUESS_LIKE = 5;

    /**
     * Used to inflate layouts, build layout managers, load images with Glide and start activities.
     */
    private Context context;
    /**
     * Page content read by every section except the marquee row. Until setMsgResponse is called it
     * is null, and sections that depend on it bind without data.
     */
    private ShopPageMsgResponse msgResponse;
    /**
     * Red packets shown in the marquee row, three per page. When null or empty, the marquee's
     * setViews is never called during a bind.
     */
    private RedPacketModel[] redPackets;
    /**
     * Read at tap time rather than at bind time, so setting it after the rows are bound still
     * takes effect.
     */
    private ProductClickListener itemClickListener;

    /**
     * Holder built by the latest onCreateViewHolder call and returned from it.
     */
    private RecyclerView.ViewHolder currentHolder;
    /**
     * Each of these holds the most recently bound holder or child adapter of its section; every
     * bind of that section replaces it.
     */
    private ShopPageCategoryViewHolder categoryHolder;
    private ShopPageDynamicViewHolder dynamicHolder;
    private ShopPagePromotionViewHolder promotionHolder;
    private ShopPageBestSellersViewHolder bestSellersHolder;
    private ShopPageOnlineViewHolder onlineHolder;
    private ShopPageGuessLikeViewHolder guessLikeHolder;
    private ShopPageCategoryAdapter categoryAdapter;
    private OnlineStoreListAdapter onlineAdapter;
    private BestSellersListAdapter bestSellersAdapter;
    private MineRecommendAdapter guessLikeAdapter;

    public ShopPageHomeAdapter(Context context) {
        this.context = context;
    }

    public void setMsgResponse(ShopPageMsgResponse msgResponse) {
        // notifyDataSetChanged rebinds all six rows, which rebuilds every section's child adapter
        // from the new response.
        this.msgResponse = msgResponse;
        this.notifyDataSetChanged();
    }

    public void setRedPackets(RedPacketModel[] redEnvelope) {
        // Also rebinds every row, not only the marquee row that uses the packets.
        this.redPackets = redEnvelope;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each of the six rows its own view type, so RecyclerView
        // never hands one section's holder to another section.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for the section with attachToRoot false, so RecyclerView itself
        // attaches the view; the holder constructor then binds its fields.
        switch (viewType) {
            case TYPE_CATEGORY: {
                currentHolder = new ShopPageCategoryViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_category, parent, false));
                break;
            }
            case TYPE_DYNAMIC: {
                currentHolder = new ShopPageDynamicViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_dynamic, parent, false));
                break;
            }
            case TYPE_PROMOTION: {
                currentHolder = new ShopPagePromotionViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_promotion, parent, false));
                break;
            }
            case TYPE_BEST_SELLERS: {
                currentHolder = new ShopPageBestSellersViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_best_sellers, parent, false));
                break;
            }
            case TYPE_ONLINE: {
                currentHolder = new ShopPageOnlineViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_online, parent, false));
                break;
            }
            case TYPE_GUESS_LIKE: {
                currentHolder = new ShopPageGuessLikeViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_shop_page_guess_like, parent, false));
                break;
            }
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to its section type; the cast matches because view type
        // equals position.
        switch (getItemViewType(position)) {
            case TYPE_CATEGORY: {
                categoryHolder = (ShopPageCategoryViewHolder) holder;
                // A four-column grid. Turning off nested scrolling makes the inner grid scroll
                // with the outer list instead of on its own.
                categoryHolder.getRcvShopPageCategory().setLayoutManager(new GridLayoutManager(context, 4));
                categoryHolder.getRcvShopPageCategory().setNestedScrollingEnabled(false);
                // A new adapter is created on every bind. It gets items only when both the
                // response and its navigation list are non-null.
                categoryAdapter = new ShopPageCategoryAdapter(context);
                categoryHolder.getRcvShopPageCategory().setAdapter(categoryAdapter);
                if (msgResponse != null && msgResponse.getNavigation() != null) {
                    categoryAdapter.setNavigationItems(msgResponse.getNavigation());
                }
                break;
            }
            case TYPE_DYNAMIC: {
                dynamicHolder = (ShopPageDynamicViewHolder) holder;
                // Pages are collected from scratch on each bind.
                List<View> mViews = new ArrayList<>();
                if (redPackets != null && redPackets.length > 0) {
                    // Steps through the packets three at a time, building one marquee page per
                    // step. For example, with 7 packets the pages start at i = 0, 3 and 6, and the
                    // last page shows only tv1.
                    for (int i = 0; i < redPackets.length; i = i + 3) {
                        // 一页要显示的内容
                        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context)
                                .inflate(R.layout.item_hot_view, null);
                        TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) moreView.findViewById(R.id.tv2);
                        TextView tv3 = (TextView) moreView.findViewById(R.id.tv3);
                        tv1.setText(Html.fromHtml(redPackets[i].getNote()));
                        // Nested bounds checks hide the unused text views on a final partial page.
                        // With 5 packets, the page at i = 3 shows tv1 and tv2 and hides tv3.
                        if (i + 1 < redPackets.length) {
                            tv2.setText(Html.fromHtml(redPackets[i + 1].getNote()));
                            if (i + 2 < redPackets.length) {
                                tv3.setText(Html.fromHtml(redPackets[i + 2].getNote()));
                            } else tv3.setVisibility(View.GONE);
                        } else {
                            tv2.setVisibility(View.GONE);
                            tv3.setVisibility(View.GONE);
                        }
                        mViews.add(moreView);
                        // The marquee receives the list after each page is added; the last call in
                        // the loop carries every page.
                        dynamicHolder.getMavAutoTextview().setViews(mViews);
                        moreView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The login state is checked at tap time: logged-in users open
                                // RedBagsActivity, everyone else opens the login screen.
                                if (SettingsStore.isLoggedIn()) {
                                    NavigationUtil.startActivity(context, RedBagsActivity.class);
                                } else {
                                    NavigationUtil.startActivity(context, UserLoginActivity.class);
                                }
                            }
                        });
                    }
                }
                break;
            }
            case TYPE_PROMOTION: {
                promotionHolder = (ShopPagePromotionViewHolder) holder;
                if (msgResponse != null) {
                    // Banner slots 0, 1 and 2 feed the pre-sale, fight-groups and seckill images
                    // in that order. When msgResponse is null, this branch leaves every visibility
                    // unchanged.
                    final BannerInteractiveModel[] banners = msgResponse.getAdWindow();
                    if (banners != null && banners.length > 0) {
                        // A slot's image is shown only when both the banner and its image URL are
                        // non-null. The loaded URL is ApiEndpoints.EDITOR_FILE_URL followed by the
                        // banner's image path.
                        if (banners[0] != null && banners[0].getImageUrl() != null) {
                            promotionHolder.getIvAdPreSale().setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(ApiEndpoints.EDITOR_FILE_URL + banners[0].getImageUrl())
                                    .into(promotionHolder.getIvAdPreSale());
                        } else {
                            promotionHolder.getIvAdPreSale().setVisibility(View.GONE);
                        }
                        // The handler reads banners[0] from the captured final array when tapped
                        // and passes its action type to ActionClickUtil.
                        promotionHolder.getIvAdPreSale().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionClickUtil.handleActionUrl(context, banners[0].getActionType());
                            }
                        });

                        // Length checks guard slots 1 and 2. With two banners, the fight-groups
                        // image is filled and the seckill image is hidden.
                        if (banners.length >= 2) {
                            if (banners[1] != null && banners[1].getImageUrl() != null) {
                                promotionHolder.getIvAdFightGroups().setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(ApiEndpoints.EDITOR_FILE_URL + banners[1].getImageUrl())
                                        .into(promotionHolder.getIvAdFightGroups());
                            } else {
                                promotionHolder.getIvAdFightGroups().setVisibility(View.GONE);
                            }
                            promotionHolder.getIvAdFightGroups().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionClickUtil.handleActionUrl(context, banners[1].getActionType());
                                }
                            });
                        } else {
                            promotionHolder.getIvAdFightGroups().setVisibility(View.GONE);
                        }
                        if (banners.length >= 3) {
                            if (banners[2] != null && banners[2].getImageUrl() != null) {
                                promotionHolder.getIvAdSeckill().setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(ApiEndpoints.EDITOR_FILE_URL + banners[2].getImageUrl())
                                        .into(promotionHolder.getIvAdSeckill());
                            } else {
                                promotionHolder.getIvAdSeckill().setVisibility(View.GONE);
                            }
                            promotionHolder.getIvAdSeckill().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionClickUtil.handleActionUrl(context, banners[2].getActionType());
                                }
                            });
                        } else {
                            promotionHolder.getIvAdSeckill().setVisibility(View.GONE);
                        }
                    } else {
                        // A null or empty banner array hides all three images.
                        promotionHolder.getIvAdPreSale().setVisibility(View.GONE);
                        promotionHolder.getIvAdSeckill().setVisibility(View.GONE);
                        promotionHolder.getIvAdFightGroups().setVisibility(View.GONE);
                    }

                }
                break;
            }
            case TYPE_BEST_SELLERS: {
                bestSellersHolder = (ShopPageBestSellersViewHolder) holder;
                // The header is a bold label in font color #4f4f4f followed by plain text, built
                // with Html.fromHtml.
                bestSellersHolder.getTvBestSellersRise().setText(
                        Html.fromHtml("<font color='#4f4f4f'><b>最新热卖 | </b></font>够新够热"));
                // A horizontal single-row list of best-selling products.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                bestSellersHolder.getRcvBestSellers().setLayoutManager(layoutManager);
                bestSellersHolder.getRcvBestSellers().setNestedScrollingEnabled(false);
                bestSellersAdapter = new BestSellersListAdapter(context);
                bestSellersHolder.getRcvBestSellers().setAdapter(bestSellersAdapter);
                // The more link opens the goods list whether or not there is product data.
                bestSellersHolder.getTvBestSellersMore().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtil.startActivity(context, GoodListActivity.class);
                    }
                });
                // Products come from the response's first item window. Without it, the new adapter
                // stays empty.
                if (msgResponse != null && msgResponse.getFirstItemWindow() != null) {
                    bestSellersAdapter.setProducts(msgResponse.getFirstItemWindow());
                }
                break;
            }
            case TYPE_ONLINE: {
                onlineHolder = (ShopPageOnlineViewHolder) holder;
                onlineHolder.getTvOnlineRise().setText(
                        Html.fromHtml("<font color='#4f4f4f'><b>推荐网店 | </b></font>为您精心挑选"));
                // A two-column grid of stores, with nested scrolling off for the same reason as
                // the category grid.
                onlineHolder.getRcvOnline().setLayoutManager(new GridLayoutManager(context, 2));
                onlineHolder.getRcvOnline().setNestedScrollingEnabled(false);
                onlineAdapter = new OnlineStoreListAdapter(context);
                onlineHolder.getRcvOnline().setAdapter(onlineAdapter);
                // The more link gets its listener only when recommended stores exist; otherwise
                // this bind sets no listener on it.
                if (msgResponse != null && msgResponse.getRecommendedStore() != null) {
                    onlineHolder.getTvOnlineMore().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtil.startActivityWithExtra(context, MoreStoreActivity.class,
                                    "mobCompNo", "recommendedStore");
                        }
                    });
                    onlineAdapter.setStores(msgResponse.getRecommendedStore());
                }
                break;
            }
            case TYPE_GUESS_LIKE: {
                guessLikeHolder = (ShopPageGuessLikeViewHolder) holder;
                // Same header format as the best-sellers row: a bold grey label, a separator, then
                // plain text.
                guessLikeHolder.getTvGuessLikeRise().setText(
                        Html.fromHtml("<font color='#4f4f4f'><b>猜你喜欢 | </b></font>懂你所想"));
                guessLikeHolder.getRcvGuessLikePage().setLayoutManager(new GridLayoutManager(context, 2));
                guessLikeHolder.getRcvGuessLikePage().setNestedScrollingEnabled(false);
                guessLikeAdapter = new MineRecommendAdapter(context);
                guessLikeHolder.getRcvGuessLikePage().setAdapter(guessLikeAdapter);
                // Products come from the response's second item window.
                if (msgResponse != null && msgResponse.getSecondItemWindow() != null) {
                    guessLikeAdapter.setProducts(msgResponse.getSecondItemWindow());
                }
                // Taps are forwarded without the ShopCarLikeProductModel argument. If no listener
                // has been set, they are dropped.
                guessLikeAdapter.setClickListener(new MineRecommendAdapter.OnRecommendClickListener() {
                    @Override
                    public void onItemClick(View view, ProductAppInteractiveModel productAppInteractiveModel, ShopCarLikeProductModel shopCarLikeProductModel) {
                        if (itemClickListener != null) {
                            itemClickListener.onProductClick(view, productAppInteractiveModel);
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at six, one row per TYPE_ constant; the count, the constants and the switch cases
        // must change together.
        return 6;
    }

    public class ShopPageCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcv_shop_page_category) RecyclerView rcv_shop_page_category;

        public ShopPageCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public RecyclerView getRcvShopPageCategory() {
            return rcv_shop_page_category;
        }
    }

    /**
     * Holds the marquee that shows red-packet pages and the container layout that wraps it.
     */
    public class ShopPageDynamicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_shop_page_dynamic) LinearLayout ll_shop_page_dynamic;
        @BindView(R.id.mav_auto_textview) MarqueeView mav_auto_textview;

        public ShopPageDynamicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public LinearLayout getLlShopPageDynamic() {
            return ll_shop_page_dynamic;
        }

        public MarqueeView getMavAutoTextview() {
            return mav_auto_textview;
        }
    }

    /**
     * Three image slots, filled in banner order 0, 1 and 2.
     */
    public class ShopPagePromotionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ad_pre_sale) ImageView iv_ad_pre_sale;
        @BindView(R.id.iv_ad_fight_groups) ImageView iv_ad_fight_groups;
        @BindView(R.id.iv_ad_seckill) ImageView iv_ad_seckill;

        public ShopPagePromotionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public ImageView getIvAdPreSale() {
            return iv_ad_pre_sale;
        }

        public ImageView getIvAdFightGroups() {
            return iv_ad_fight_groups;
        }

        public ImageView getIvAdSeckill() {
            return iv_ad_seckill;
        }
    }

    /**
     * Holds the header text, the more link and the horizontal product list.
     */
    public class ShopPageBestSellersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_best_sellers_more) TextView tv_best_sellers_more;
        @BindView(R.id.tv_best_sellers_rise) TextView tv_best_sellers_rise;
        @BindView(R.id.rcv_best_sellers) RecyclerView rcv_best_sellers;

        public ShopPageBestSellersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getTvBestSellersRise() {
            return tv_best_sellers_rise;
        }

        public TextView getTvBestSellersMore() {
            return tv_best_sellers_more;
        }

        public RecyclerView getRcvBestSellers() {
            return rcv_best_sellers;
        }
    }


    /**
     * Holds the header text, the more link and the two-column store grid.
     */
    public class ShopPageOnlineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_online_more) TextView tv_online_more;
        @BindView(R.id.rcv_online) RecyclerView rcv_online;
        @BindView(R.id.tv_online_rise) TextView tv_online_rise;

        public ShopPageOnlineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getTvOnlineRise() {
            return tv_online_rise;
        }

        public TextView getTvOnlineMore() {
            return tv_online_more;
        }

        public RecyclerView getRcvOnline() {
            return rcv_online;
        }
    }

    /**
     * Holds the header text and the two-column product grid.
     */
    public class ShopPageGuessLikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guess_like_rise) TextView tv_guess_like_rise;
        @BindView(R.id.rcv_guess_like_page) RecyclerView rcv_guess_like_page;

        public ShopPageGuessLikeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getTvGuessLikeRise() {
            return tv_guess_like_rise;
        }

        public RecyclerView getRcvGuessLikePage() {
            return rcv_guess_like_page;
        }
    }
    /**
     * item点击回调
     */
    public interface ProductClickListener {
        /**
         * Receives the tapped view and its product model from the guess-like grid.
         */
        void onProductClick(View view, ProductAppInteractiveModel product);
    }

    /**
     * Can be called at any time, including after binding, because taps read this field when they
     * happen.
     */
    public void setItemClickListener(ProductClickListener listener) {
        this.itemClickListener = listener;
    }
}
