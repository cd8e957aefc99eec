/*
 * Drives a store home screen as a RecyclerView of four rows: row 0 is a banner carousel, row 1 a
 * paged grid of category shortcuts, row 2 up to three ad images, and row 3 either a nested list of
 * nearby stores or an empty-state placeholder. Each row's data arrives through its own setter and
 * is kept both in a field and in dataByType; onBindViewHolder reads only the fields.
 * setBannerResponse and setAdResponse refresh just their own row, setCateResponse calls no notify
 * method, and addNearsResponse refreshes the whole list. The inner pager and list adapters read
 * the outer context, cateResponse and nearsItems directly.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeADResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeBannerResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateModel;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeNearsResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.GlideImageLoader;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageBannerViewHolder;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageGuessLikeHolder;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageGuessLikeViewHolder;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageHotAssemblyViewHolder;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageNavigationViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePageHomeAdapter extends RecyclerView.Adapter {

    /**
     * These constants also serve as fixed adapter positions: setBannerResponse and setAdResponse
     * pass them straight to notifyItemChanged, so TYPE_BANNER must stay 0 and TYPE_HOT_ASSEMBLY
     * must stay 2.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_NAVIGATION = 1;
    public static final int TYPE_HOT_ASSEMBLY = 2;
    public static final int TYPE_GUESS_LIKE = 3;

    private Context context;
    private StorePageBannerViewHolder bannerHolder;
    private StorePageHomeCateResponse cateResponse;
    private StorePageNavigationViewHolder navigationHolder;
    private StorePageHotAssemblyViewHolder hotAssemblyHolder;
    private StorePageGuessLikeViewHolder guessLikeViewHolder;
    private StorePageNavPagerAdapter navigationAdapter;
    private StorePageHomeBannerResponse bannerResponse;
    private StorePageHomeADResponse adResponse;
    /**
     * Cleared and refilled on each banner bind that has a non-null response, so the carousel gets
     * only the current response's urls.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Set once the two indicator dots have been added, so rebinding the navigation row does not
     * add another pair to the indicator layout.
     */
    private boolean dotsInitialized = false;
    /**
     * Nearby-store results accumulated across pages. The nested list reads its rows and count from
     * here, and whether it is empty decides if row 3 shows the list or the placeholder.
     */
    private ArrayList<StorePageHomeStoreModel> nearsItems = new ArrayList<>();
    /**
     * Keyed by view type constant. getItemCount returns its size; all four keys are put at
     * construction, so a later put, even with a null value, keeps the count unchanged.
     */
    private Map<Integer, Object> dataByType = new HashMap<>();
    /**
     * Never a key in dataByType, so showing the placeholder leaves the row count at four.
     */
    private static final int TYPE_EMPTY = -1;
    private StorePageHomeNearsResponse nearsResponse;

    /**
     * Holds whichever holder was created most recently, by this adapter or by the nested list
     * adapter; onCreateViewHolder returns it right after assigning it.
     */
    private RecyclerView.ViewHolder currentHolder;
    private StorePageGuessLikeHolder guessLikeHolder;

    /**
     * Seeds all four entries, so the list starts with its four rows even when the arguments are
     * null and the banner and ads have not arrived.
     */
    public StorePageHomeAdapter(Context context, StorePageHomeCateResponse cateModel, StorePageHomeNearsResponse nearsResponse) {
        this.context = context;
        this.cateResponse = cateModel;
        this.nearsResponse = nearsResponse;

        dataByType.put(TYPE_BANNER, null);
        dataByType.put(TYPE_NAVIGATION, cateModel);
        dataByType.put(TYPE_HOT_ASSEMBLY, null);
        dataByType.put(TYPE_GUESS_LIKE, nearsResponse);
    }


    /**
     * Every call rebinds position 0.
     */
    public void setBannerResponse(StorePageHomeBannerResponse bannerResponse) {
        this.bannerResponse = bannerResponse;
        dataByType.put(TYPE_BANNER, bannerResponse);
        notifyItemChanged(TYPE_BANNER);
    }

    /**
     * Every call rebinds position 2.
     */
    public void setAdResponse(StorePageHomeADResponse adResponse) {
        this.adResponse = adResponse;
        dataByType.put(TYPE_HOT_ASSEMBLY, adResponse);
        notifyItemChanged(TYPE_HOT_ASSEMBLY);
    }

    /**
     * Positions 0 to 2 map to their fixed rows. Any later position, which in practice is only 3,
     * is the empty placeholder while nearsItems has no stores. Because addNearsResponse calls
     * notifyDataSetChanged, row 3 switches to the list as soon as a page with results arrives.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = TYPE_BANNER;
        } else if (position == 1) {
            viewType = TYPE_NAVIGATION;
        } else if (position == 2) {
            viewType = TYPE_HOT_ASSEMBLY;
        } else {
            if (nearsItems.size() == 0) {
                viewType = TYPE_EMPTY;
            } else {
                viewType = TYPE_GUESS_LIKE;
            }
        }
        return viewType;
    }

    /**
     * Each view type inflates its own layout; TYPE_EMPTY uses the shared empty-list layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER:
                currentHolder = new StorePageBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_banner, parent, false));
                break;
            case TYPE_NAVIGATION:
                currentHolder = new StorePageNavigationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_component, parent, false));
                break;
            case TYPE_HOT_ASSEMBLY:
                currentHolder = new StorePageHotAssemblyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_hot_assembly, parent, false));
                break;
            case TYPE_GUESS_LIKE:
                currentHolder = new StorePageGuessLikeHolder(LayoutInflater.from(context).inflate(R.layout.item_store_guess_like, parent, false));
                break;
            case TYPE_EMPTY:
                currentHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
                break;
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is computed again from the position, so row 3 is bound as the list or the
        // placeholder according to nearsItems at bind time.
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                bannerHolder = (StorePageBannerViewHolder) holder;
                // With no banner response yet, the holder is left untouched.
                if (bannerResponse != null) {
                    final BannerInteractiveModel[] ads = bannerResponse.getAdList();
                    bannerUrls.clear();
                    // Ad order is kept, so carousel index i matches ads[i]; each image path is
                    // appended to ApiEndpoints.EDITOR_FILE_URL. A null ad list hides the banner
                    // view instead.
                    if (ads != null) {
                        for (BannerInteractiveModel ad : ads) {
                            bannerUrls.add(ApiEndpoints.EDITOR_FILE_URL + ad.getImageUrl());
                        }
                        bannerHolder.getBanner().setImageLoader(new GlideImageLoader());
                        bannerHolder.getBanner().setImages(bannerUrls);
                        bannerHolder.getBanner().start();
                    } else {
                        bannerHolder.getBanner().setVisibility(View.GONE);
                    }

                    // The carousel's click position indexes the same ads array that produced the
                    // urls, so each page triggers its own ad's action type.
                    bannerHolder.getBanner().setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            ActionClickUtil.handleActionUrl(context, ads[position].getActionType());
                        }
                    });
                }


                break;
            case TYPE_NAVIGATION:
                if (cateResponse != null) {
                    navigationHolder = (StorePageNavigationViewHolder) holder;
                    // The category grid has four columns, so more than four categories need two
                    // rows and a height of 220dp; otherwise one row fits in 110dp. For example, 6
                    // categories give 220dp and 3 give 110dp.
                    if (cateResponse.getRelist() != null && cateResponse.getRelist().length > 4) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) navigationHolder.getContainer().getLayoutParams();
                        params.height = DensityUtils.dpToPx(220, context);
                        navigationHolder.getContainer().setLayoutParams(params);
                    } else {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) navigationHolder.getContainer().getLayoutParams();
                        params.height = DensityUtils.dpToPx(110, context);
                        navigationHolder.getContainer().setLayoutParams(params);
                    }
                    // A new pager adapter is built on every bind from the current category array.
                    navigationAdapter = new StorePageNavPagerAdapter(context, cateResponse.getRelist());
                    navigationHolder.getViewPager().setAdapter(navigationAdapter);
                    // More than eight categories spill onto a second pager page (see getCount),
                    // and only then is the indicator shown; with eight or fewer it is hidden.
                    if (cateResponse.getRelist() != null && cateResponse.getRelist().length > 8) {
                        navigationHolder.getIndicatorLayout().setVisibility(View.VISIBLE);
                        if (!dotsInitialized) {
                            // Two dots, one per page; the first starts selected because the pager
                            // opens on page 0.
                            for (int j = 0; j < 2; j++) {
                                View dotView = new View(context);
                                LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(16, 16);
                                dotLayoutParams.setMargins(10, 20, 10, 10);
                                dotView.setLayoutParams(dotLayoutParams);
                                if (j == 0) {
                                    dotView.setBackgroundResource(R.drawable.shape_store_page_s);
                                } else {
                                    dotView.setBackgroundResource(R.drawable.shape_store_page_n);
                                }
                                navigationHolder.getIndicatorLayout().addView(dotView);
                                dotsInitialized = true;
                            }
                        }

                        // Highlights the dot whose index equals the selected page and resets the
                        // others, keeping the indicator in step with swipes.
                        navigationHolder.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                for (int j = 0; j < navigationHolder.getIndicatorLayout().getChildCount(); j++) {
                                    if (j == position) {
                                        navigationHolder.getIndicatorLayout().getChildAt(j).setBackgroundResource(R.drawable.shape_store_page_s);
                                    } else {
                                        navigationHolder.getIndicatorLayout().getChildAt(j).setBackgroundResource(R.drawable.shape_store_page_n);
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        navigationHolder.getIndicatorLayout().setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_HOT_ASSEMBLY:
                hotAssemblyHolder = (StorePageHotAssemblyViewHolder) holder;
                if (adResponse != null) {
                    // At most the first three ads are used. For example, with 5 ads only indices
                    // 0, 1 and 2 are loaded into the three image slots; slots without an ad are
                    // hidden.
                    if (adResponse.getAdList() != null && adResponse.getAdList().length > 0) {
                        if (adResponse.getAdList().length > 2) {
                            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + adResponse.getAdList()[0].getImageUrl()).into(hotAssemblyHolder.getFirstImage());
                            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + adResponse.getAdList()[1].getImageUrl()).into(hotAssemblyHolder.getSecondImage());
                            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + adResponse.getAdList()[2].getImageUrl()).into(hotAssemblyHolder.getThirdImage());
                        } else if (adResponse.getAdList().length == 2) {
                            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + adResponse.getAdList()[0].getImageUrl()).into(hotAssemblyHolder.getFirstImage());
                            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + adResponse.getAdList()[1].getImageUrl()).into(hotAssemblyHolder.getSecondImage());
                            hotAssemblyHolder.getThirdImage().setVisibility(View.GONE);
                        } else if (adResponse.getAdList().length == 1) {
                            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + adResponse.getAdList()[0].getImageUrl()).into(hotAssemblyHolder.getFirstImage());
                            hotAssemblyHolder.getSecondImage().setVisibility(View.GONE);
                            hotAssemblyHolder.getThirdImage().setVisibility(View.GONE);
                        } else {
                            hotAssemblyHolder.getFirstImage().setVisibility(View.GONE);
                            hotAssemblyHolder.getSecondImage().setVisibility(View.GONE);
                            hotAssemblyHolder.getThirdImage().setVisibility(View.GONE);
                        }

                        // Each listener reads adResponse when it is clicked, so image slot i
                        // always triggers ad index i of the response current at that moment.
                        hotAssemblyHolder.getFirstImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionClickUtil.handleActionUrl(context, adResponse.getAdList()[0].getActionType());
                            }
                        });
                        hotAssemblyHolder.getSecondImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionClickUtil.handleActionUrl(context, adResponse.getAdList()[1].getActionType());
                            }
                        });
                        hotAssemblyHolder.getThirdImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionClickUtil.handleActionUrl(context, adResponse.getAdList()[2].getActionType());
                            }
                        });
                    }
                }
                break;
            case TYPE_GUESS_LIKE:
                guessLikeHolder = (StorePageGuessLikeHolder) holder;
                RecyclerView recyclerView = guessLikeHolder.getRecyclerView();
                // A new nested adapter is built on each bind; it lists nearsItems, every page
                // appended so far.
                StorePageGuessLikeAdapter guessLikeAdapter = new StorePageGuessLikeAdapter(nearsResponse);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(guessLikeAdapter);
                break;
            // Shown in place of the nested list while nearsItems is empty; the image and the
            // no-stores text are set on each bind.
            case TYPE_EMPTY:
                ((EmptyViewHolder) holder).getEmptyImage().setImageResource(R.mipmap.ico_empty_list);
                ((EmptyViewHolder) holder).getEmptyText().setText("暂无门店");
                break;
            default:
                break;
        }
    }

    /**
     * Updates the field that onBindViewHolder reads but calls no notify method, so the navigation
     * row shows the new categories only on its next bind.
     */
    public void setCateResponse(StorePageHomeCateResponse cateResponse) {
        this.cateResponse = cateResponse;
        dataByType.put(TYPE_NAVIGATION, cateResponse);
    }

    /**
     * Keeps the latest page as nearsResponse and merges its results into nearsItems. Page 1 clears
     * earlier results first: page 1 with 10 stores then page 2 with 10 leaves 20. A page whose
     * data or results are null adds nothing. The final notifyDataSetChanged rebinds row 3, which
     * builds a new nested list over all of nearsItems.
     */
    public void addNearsResponse(StorePageHomeNearsResponse response, int page) {
        this.nearsResponse = response;
        dataByType.put(TYPE_GUESS_LIKE, response);
        if (page == 1) {
            nearsItems.clear();
            notifyDataSetChanged();
        }
        if (response.getData() != null) {
            if (response.getData().getResults() != null) {
                Collections.addAll(nearsItems, response.getData().getResults());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the accumulated stores without notifying; row 3 reflects the change only after the
     * next refresh.
     */
    public void clearNears() {
        nearsItems.clear();
    }

    @Override
    public int getItemCount() {
        return dataByType.size();
    }

    //  ViewPagerAdapter
    public class StorePageNavPagerAdapter extends PagerAdapter {

        private Context context;
        private StorePageHomeCateModel[] cateModels;

        /**
         * Each pager page is a four-column grid built from the whole category array together with
         * its page index. The page count comes from the outer cateResponse, not from the array
         * passed here.
         */
        public StorePageNavPagerAdapter(Context context, StorePageHomeCateModel[] cateModels) {
            this.context = context;
            this.cateModels = cateModels;
        }


        /**
         * One page for up to eight categories and two beyond that, so 9 and 20 categories both
         * give 2 pages; a null list also gives one page.
         */
        @Override
        public int getCount() {
            int count = 1;
            if (cateResponse.getRelist() != null) {
                if (cateResponse.getRelist().length > 8) {
                    count = 2;
                } else {
                    count = 1;
                }
            }

            return count;
        }

        /**
         * Each page's key object is its root view, because instantiateItem returns the inflated
         * view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates a new page and turns off the grid's nested scrolling within the outer list. It
         * then passes the page position, along with every category, to StorePageNavAdapter.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = LayoutInflater.from(context).inflate(R.layout.fragment_store_page_nav, container, false);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcv_store_page_nav);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

            StorePageNavAdapter navigationAdapter = new StorePageNavAdapter(context, position, cateModels);
            recyclerView.setAdapter(navigationAdapter);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RecyclerView) object);
        }
    }

    /**
     * Rows come from nearsItems, the results of every page appended so far; none show while the
     * nearsResponse given at construction is null.
     */
    public class StorePageGuessLikeAdapter extends RecyclerView.Adapter {

        private StorePageHomeNearsResponse nearsResponse;

        public StorePageGuessLikeAdapter(StorePageHomeNearsResponse nearsResponse) {
            this.nearsResponse = nearsResponse;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            currentHolder = new StorePageGuessLikeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_guess_like, parent, false));
            return currentHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (nearsResponse != null) {
                // Positions index the outer nearsItems, the same list getItemCount reads, so the
                // index stays within the reported count.
                final StorePageHomeStoreModel storeModel = nearsItems.get(position);

                guessLikeViewHolder = (StorePageGuessLikeViewHolder) holder;
                if (storeModel.getShopLogo() != null && storeModel.getShopLogo().length() > 0) {
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + storeModel.getShopLogo()).into(guessLikeViewHolder.getLogoImage());

                } else {
                    Glide.with(context).load((String) null).placeholder(R.mipmap.ico_default_category).into(guessLikeViewHolder.getLogoImage());
                }
                guessLikeViewHolder.getNameText().setText(storeModel.getStoreName());
                try {
                    // A non-numeric or null score resets the rating bar to zero.
                    guessLikeViewHolder.getRatingBar().setRating(Float.parseFloat(storeModel.getScore()));
                } catch (NumberFormatException | NullPointerException e) {
                    guessLikeViewHolder.getRatingBar().setRating(0);
                }

                // Unlike the other store lists, a missing distance leaves only the trading area
                // name, with no 0km fallback.
                if (storeModel.getDistance() != null && storeModel.getDistance().length() > 0) {
                    guessLikeViewHolder.getLocationText().setText(storeModel.getTradingAreaName() + storeModel.getDistance());
                } else {
                    guessLikeViewHolder.getLocationText().setText(storeModel.getTradingAreaName());
                }

                if ("1".equals(storeModel.getSalePay())) {
                    guessLikeViewHolder.getSalePayView().setVisibility(View.VISIBLE);
                } else {
                    guessLikeViewHolder.getSalePayView().setVisibility(View.GONE);
                }
                if (storeModel.getGroupName() != null && storeModel.getGroupName().length() > 0) {
                    guessLikeViewHolder.getGroupLayout().setVisibility(View.VISIBLE);
                    // Only a group name that contains a semicolon is shown, and only its first
                    // segment: A;B shows A. A name without a semicolon, such as A, hides the group
                    // row.
                    if (storeModel.getGroupName().contains(";") && storeModel.getGroupName().length() > 1) {
                        guessLikeViewHolder.getGroupText().setText(storeModel.getGroupName().split(";")[0]);
                    } else {
                        guessLikeViewHolder.getGroupLayout().setVisibility(View.GONE);
                    }
                } else {
                    guessLikeViewHolder.getGroupLayout().setVisibility(View.GONE);
                }
                guessLikeViewHolder.getCategoryText().setText(storeModel.getCategoryName());
                guessLikeViewHolder.getPriceText().setText("¥" + storeModel.getConsumption() + "/人");
                // The listener captures this row's store and opens its detail screen by store
                // uuid.
                guessLikeViewHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StorePageDetailActivity.start(context, storeModel.getStoreUuid());
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return nearsItems.size();
        }
    }
}
