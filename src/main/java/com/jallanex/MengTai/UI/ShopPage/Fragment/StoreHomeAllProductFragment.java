/*
 * Shows a store's products for one category in a pull-to-refresh RecyclerView, with a sort bar
 * (composite popup, sales, price, filter drawer) and a switch between a one-column list and a
 * two-column grid. Every sort, filter, refresh, keyword or page action edits the shared
 * searchCondition and then calls StoreSearchPresenter.searchStoreProducts with categoryId, a page
 * number and a page size of 20. Results come back through onSearchResult, which replaces the list
 * for page 1 and appends for later pages. The first search is guarded by needLoadData and needs a
 * visible fragment and a non-empty category id; it starts from setUserVisibleHint once the views
 * exist, or from lazyLoad, which setCategoryId also calls. A row's cart button adds one unit
 * through the presenter when logged in and otherwise opens the login screen.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.ShopPage.ConditionAdapter;
import com.jallanex.MengTai.Adapter.ShopPage.ProductListAdapter;
import com.jallanex.MengTai.Adapter.ShopPage.ShopFilterAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.view.ShopPage.StoreHomeView;
import com.jallanex.MengTai.Model.SearchPage.AttrValueModel;
import com.jallanex.MengTai.Model.SearchPage.BrandModel;
import com.jallanex.MengTai.Model.SearchPage.ProductsModel;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.Model.ShopPage.StoreSearchResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.presenter.StoreSearchPresenter;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.UIKit.HeaderViewPager.ScrollHelper.ScrollableChild;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.RefreshCartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements StoreHomeView so the presenter can hand back search and add-to-cart results, and
 * ScrollableChild so the product RecyclerView can be given to a scroll helper.
 */
public class StoreHomeAllProductFragment extends BaseFragment implements View.OnClickListener, StoreHomeView, ScrollableChild {


    /**
     * Load-more is switched off during setup and turned on only by onSearchResult when more pages
     * remain.
     */
    @BindView(R.id.ptr_store_all)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * currentPage belongs to each instance; totalPages is static and shared. currentPage is 1-based and
     * reset to 1 by each sales or price sort, refresh, keyword search, filter confirm and composite-bar tap;
     * totalPages is overwritten by every search result.
     */
    private int currentPage = 1;
    /**
     * The starting value matters only to loadMore, which stays disabled until the first result
     * overwrites it.
     */
    private static int totalPages = 2;
    /**
     * Sent as a string with every search call, so each page holds up to 20 products.
     */
    private  final String  pageSize="20";



    /**
     * One flag per row of the composite sort popup; setupSortList passes the array to the adapter
     * so a reopened popup shows the last choice, and index 0 starts true to match the composite
     * tab selected in setupViews.
     */
    private boolean[] sortChecked = {true, false, false};


    @BindView(R.id.rv_store_home_all)
    RecyclerView mRecyclerView;
    /**
     * List mode uses linearLayoutManager with itemDecoration as a divider; grid mode swaps in
     * gridLayoutManager and removes the divider.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration itemDecoration;
    /**
     * Wrapped by headerWrapperAdapter, which is the adapter the RecyclerView actually holds; the
     * grid span lookup reads both.
     */
    private ProductListAdapter productAdapter;
    /**
     * sortPopup is rebuilt on every composite tap, while conditionPopup is built once and shown
     * again, so selections kept by its filter adapter persist between openings.
     */
    private PopupWindow sortPopup;
    private PopupWindow conditionPopup;
    @BindView(R.id.tv_store_all_search_all)
    TextView tvSortAll;

    @BindView(R.id.tv_store_all_search_sale)
    TextView tvSortSale;

    @BindView(R.id.tv_store_all_search_price)
    TextView tvSortPrice;
    @BindView(R.id.tv_store_all_search_condition)
    TextView tvSortCondition;

    @BindView(R.id.iv_store_all_search_all)
    ImageView ivSortAll;

    @BindView(R.id.iv_store_all_search_price)
    ImageView ivSortPrice;
    @BindView(R.id.iv_store_all_search_condition)
    ImageView ivSortCondition;


    @BindView(R.id.iv_store_all_search_sort)
    ImageView ivSort;
    @BindView(R.id.iv_store_all_search_sale)
    ImageView ivStoreAllSearchSale;

    /**
     * Set from outside through setCategoryId; while it is empty the initial load is skipped.
     */
    private String categoryId;

    private RecyclerAdapterWithHF headerWrapperAdapter;

    /**
     * The single condition object handed to the filter adapter and to every search; sort and
     * filter taps change it in place, so each later page load or refresh reuses the current sort,
     * filters and keyword.
     */
    private SearchCondition searchCondition = new SearchCondition();
    /**
     * promotionFilter and stockFilter hold the toggle values that the Confirm button copies into
     * searchCondition.
     */
    private String promotionFilter;
    private String stockFilter;
    /**
     * needLoadData stays true until the first search is issued, viewInitialized becomes true at
     * the end of setupViews, and isUserVisible keeps the last value given to setUserVisibleHint.
     */
    private boolean needLoadData = true;
    private boolean viewInitialized = false;
    private boolean isUserVisible = false;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newStorePresenter so a subclass can supply its own presenter; every call
        // site casts presenter to StoreSearchPresenter.
        return newStorePresenter();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    /**
     * Casts the host to BaseActivity, so hosting this fragment in any other activity throws
     * ClassCastException here and in hideLoading.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).getProgressDialog();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    protected StoreSearchPresenter newStorePresenter() {
        return new StoreSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home_all_product;
    }

    /**
     * Exposes the product list as the scrollable view for the ScrollableChild contract.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Builds both layout managers and the adapter chain and installs the refresh and load-more
     * handlers; viewInitialized is set last so setUserVisibleHint never searches before these
     * exist.
     */
    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        tvSortAll.setOnClickListener(this);
        tvSortSale.setOnClickListener(this);
        tvSortPrice.setOnClickListener(this);
        tvSortCondition.setOnClickListener(this);
        ivSort.setOnClickListener(this);


        // Starts with the composite tab selected, matching sortChecked[0].
        tvSortAll.setSelected(true);
        ivSortAll.setImageResource(R.mipmap.ico_down_red);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // In grid mode a product takes one of two columns. An item spans both columns when the
        // product adapter is empty or its position is at or past headerWrapperAdapter.getItemCountHF().
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return productAdapter.isEmpty() || position >= headerWrapperAdapter.getItemCountHF() ? 2 : 1;
            }
        });

        // The list starts in linear mode with the divider, which agrees with ivSort being
        // unselected.
        mRecyclerView.setLayoutManager(linearLayoutManager);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_1dp_default_color));
        mRecyclerView.addItemDecoration(itemDecoration);
        productAdapter = new ProductListAdapter(getActivity(), new ProductListAdapter.OnCartClickListener() {
            @Override
            public void onCartClick(ProductsModel product) {
                // When logged in, adds one unit of the product's SKU; the other arguments are
                // passed as empty strings.
                if (SettingsStore.isLoggedIn()) {
                    ((StoreSearchPresenter) presenter).addToCart(product.getSkuNo(), "", "1", "");
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        headerWrapperAdapter = new RecyclerAdapterWithHF(productAdapter);
        mRecyclerView.setAdapter(headerWrapperAdapter);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setLoadMoreEnable(false);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        // Refresh resets to page 1 so onSearchResult replaces the list instead of appending.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                currentPage=1;
                ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
            }
        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page counter goes up before the check, so past the last page it still grows
                // and no request is sent; with totalPages 3 and currentPage 3, the next call makes
                // it 4 and searches nothing.
                currentPage++;
                if(currentPage<=totalPages){
                    ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
                }
            }
        });
        viewInitialized = true;

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isUserVisible && needLoadData && !TextUtils.isEmpty(categoryId)) {
            ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
            needLoadData = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (needLoadData && viewInitialized && isVisibleToUser && !TextUtils.isEmpty(categoryId)) {
            ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
            needLoadData = false;
        }
    }


    /**
     * Each popup is null-checked because sortPopup is created on the first composite tap and
     * conditionPopup on the first filter tap.
     */
    public void dismissPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        if (conditionPopup != null && conditionPopup.isShowing()) {
            conditionPopup.dismiss();
        }
    }


    /**
     * Leaves the filter tab and its icon alone, so an applied filter stays highlighted after a
     * sort change.
     */
    private void resetSortViews() {
        tvSortAll.setSelected(false);
        tvSortSale.setSelected(false);
        tvSortPrice.setSelected(false);

        ivSortAll.setImageResource(R.mipmap.ico_down_grey);
        ivSortPrice.setImageResource(R.mipmap.icon_sort_default);
        ivStoreAllSearchSale.setImageResource(R.mipmap.icon_sort_default);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first sales tap sorts by "mount" with type "2" and a descending icon, and later
            // taps flip the type between "2" and "1"; tapping price and then sales starts again at
            // "2" because sortBy changed.
            case R.id.tv_store_all_search_sale:
                currentPage = 1;
                dismissPopup();
                resetSortViews();
                tvSortSale.setSelected(true);
                if (!TextUtils.isEmpty(searchCondition.getSortBy()) && "mount".equals(searchCondition.getSortBy())) {
                    if ("1".equals(searchCondition.getSortType())) {
                        searchCondition.setSortType("2");
                        ivStoreAllSearchSale.setImageResource(R.mipmap.icon_sort_desc);
                    } else if ("2".equals(searchCondition.getSortType())) {
                        searchCondition.setSortType("1");
                        ivStoreAllSearchSale.setImageResource(R.mipmap.icon_sort_asc);
                    }
                } else {
                    searchCondition.setSortBy("mount");
                    searchCondition.setSortType("2");
                    ivStoreAllSearchSale.setImageResource(R.mipmap.icon_sort_desc);
                }
                ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
                break;
            // Same toggling as sales, keyed on sortBy "price": the first tap gives "2", and repeat
            // taps alternate "1", "2".
            case R.id.tv_store_all_search_price:
                currentPage = 1;
                dismissPopup();
                resetSortViews();
                tvSortPrice.setSelected(true);
                if (!TextUtils.isEmpty(searchCondition.getSortBy()) && "price".equals(searchCondition.getSortBy())) {
                    if ("1".equals(searchCondition.getSortType())) {
                        searchCondition.setSortType("2");
                        ivSortPrice.setImageResource(R.mipmap.icon_sort_desc);
                    } else if ("2".equals(searchCondition.getSortType())) {
                        searchCondition.setSortType("1");
                        ivSortPrice.setImageResource(R.mipmap.icon_sort_asc);
                    }
                } else {
                    searchCondition.setSortBy("price");
                    searchCondition.setSortType("2");
                    ivSortPrice.setImageResource(R.mipmap.icon_sort_desc);
                }
                ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
                break;
            // Tells the activity that the filter drawer is open, builds it on first use and
            // otherwise shows the same popup again; the page is reset only when Confirm is
            // pressed.
            case R.id.tv_store_all_search_condition:
                dismissPopup();
                ((StoreHomeActivity) getActivity()).setConditionPopupShowing(true);
                if (conditionPopup == null) {
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store_all_condition, null);
                    setupConditionList(contentView);
                    showConditionPopup(contentView);
                } else {
                    conditionPopup.showAtLocation(mRecyclerView, Gravity.RIGHT, 0, 0);
                }
                break;
            // Resets the page to 1 but sends no request; the search runs when a row in the sort
            // popup is chosen, and the up arrow marks the popup as open until its dismiss listener
            // turns it down.
            case R.id.tv_store_all_search_all:
                currentPage = 1;
                dismissPopup();
                ((StoreHomeActivity) getActivity()).setSortPopupShowing(true);
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recycler_view, null);
                setupSortList(contentView);
                showSortPopup(contentView);
                resetSortViews();
                tvSortAll.setSelected(true);
                ivSortAll.setImageResource(R.mipmap.ico_up_red);
                break;
            case R.id.iv_store_all_search_sort:
                // A selected ivSort means grid mode; grid gets 10dp right and bottom padding only
                // when there are products, and going back to list restores the divider with bottom
                // padding only.
                if (ivSort.isSelected()) {
                    ivSort.setSelected(false);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.addItemDecoration(itemDecoration);
                    mRecyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(10, getActivity()));
                    productAdapter.setViewType(ProductListAdapter.VIEW_TYPE_LINEAR);
                } else {
                    ivSort.setSelected(true);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.removeItemDecoration(itemDecoration);
                    if (!productAdapter.isEmpty()) {
                        mRecyclerView.setPadding(0, 0, DensityUtils.dpToPx(10, getActivity()), DensityUtils.dpToPx(10, getActivity()));
                    }

                    productAdapter.setViewType(ProductListAdapter.VIEW_TYPE_GRID);
                }
                break;
            case R.id.mask_store_home_all:
                dismissPopup();
                break;
            default:
                break;
        }
    }


    /**
     * The popup is created only once, wraps its width, fills the height and slides in at the right
     * edge; being focusable and outside-touchable lets a tap outside or the back key close it.
     */
    private void showConditionPopup(View popupLayout) {
        if (conditionPopup == null) {
            conditionPopup = new PopupWindow(popupLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // A background drawable is set because on older platforms PopupWindow dismisses on an
        // outside touch only when it has one.
        conditionPopup.setBackgroundDrawable(new BitmapDrawable());
        conditionPopup.setTouchable(true);
        conditionPopup.setFocusable(true);
        conditionPopup.setOutsideTouchable(true);
        conditionPopup.setAnimationStyle(R.style.PopupRight);
        conditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ivSortAll.setImageResource(R.mipmap.ico_down_red);
                ((StoreHomeActivity) getActivity()).setConditionPopupShowing(false);
            }
        });
        conditionPopup.showAtLocation(mRecyclerView, Gravity.RIGHT, 0, 0);
    }

    /**
     * The filter adapter shares searchCondition; stock and promotion taps toggle both the
     * condition and the pending fields at once, while the price range is read from the adapter
     * only on Confirm.
     */
    private void setupConditionList(View view) {
        RecyclerView conditionList = (RecyclerView) view.findViewById(R.id.rv_store_all_condition);
        final TextView tvReset = (TextView) view.findViewById(R.id.tv_store_all_condition_reset);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_store_all_condition_confirm);
        conditionList.setLayoutManager(new LinearLayoutManager(getActivity()));

        final ShopFilterAdapter filterAdapter = new ShopFilterAdapter(getActivity());
        filterAdapter.setSearchCondition(searchCondition);
        filterAdapter.setConditionListener(new ShopFilterAdapter.OnConditionClickListener() {
            @Override
            public void onStockClick(View filterView) {
                // Any value other than "1", including an empty or null one, becomes "1"; "1"
                // becomes "0".
                if ("1".equals(searchCondition.getStock())) {
                    stockFilter = "0";
                    searchCondition.setStock("0");
                } else {
                    stockFilter = "1";
                    searchCondition.setStock("1");
                }
            }

            @Override
            public void onPromotionClick(View filterView) {
                if ("1".equals(searchCondition.getPromotion())) {
                    promotionFilter = "0";
                    searchCondition.setPromotion("0");
                } else {
                    promotionFilter = "1";
                    searchCondition.setPromotion("1");
                }
            }

            @Override
            public void onBrandClick(View filterView, int position, BrandModel brand) {

            }

            @Override
            public void onAttrValueClick(View filterView, int position, AttrValueModel attrValue) {

            }

            @Override
            public void onPriceRangeClick(View filterView, int position, String priceRange) {

            }
        });
        filterAdapter.resetItems(6);
        conditionList.setAdapter(filterAdapter);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSortCondition.setSelected(false);
                ivSortCondition.setSelected(false);
                searchCondition.setStock("0");
                searchCondition.setPromotion("0");
                promotionFilter = "0";
                stockFilter = "0";
                searchCondition.setStartPrice("");
                searchCondition.setEndPrice("");
                filterAdapter.clearConditions();
                filterAdapter.setSearchCondition(searchCondition);

            }
        });

        // Confirm applies the pending toggles and the adapter's price range, then searches again
        // starting at page 1.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
                tvSortCondition.setSelected(true);
                ivSortCondition.setSelected(true);
                searchCondition.setPromotion(promotionFilter);
                searchCondition.setStock(stockFilter);

                // The price bounds come from the adapter at confirm time, so a range typed but not
                // confirmed never reaches the search.
                searchCondition.setStartPrice(filterAdapter.getMinPrice());
                searchCondition.setEndPrice(filterAdapter.getMaxPrice());
                currentPage = 1;
                ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
            }
        });
    }

    /**
     * A new popup is created on each call and shown at full width below ivSort; because it is
     * neither focusable nor outside-touchable, taps elsewhere leave it open, and it closes through
     * a row choice or dismissPopup.
     */
    private void showSortPopup(View contentView) {
        sortPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopup.setTouchable(true);
        sortPopup.setFocusable(false);
        sortPopup.setOutsideTouchable(false);
        sortPopup.setAnimationStyle(R.style.PopupDown);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ivSortAll.setImageResource(R.mipmap.ico_down_red);
                ((StoreHomeActivity) getActivity()).setSortPopupShowing(false);
            }
        });
        sortPopup.showAsDropDown(ivSort);
    }


    /**
     * On a row choice, the position first sets sortBy and sortType, then the switch on the row's
     * label text overrides them: the composite label sets type "1" with an empty sortBy, and the
     * other two labels keep their sortBy with an empty type. A label not in the switch keeps the
     * position's values, and the tab text is shortened to match the row.
     */
    private void setupSortList(View view) {
        RecyclerView sortList = (RecyclerView) view.findViewById(R.id.rv_recyclerView);
        sortList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_1dp_default_color));
        sortList.addItemDecoration(divider);

        ConditionAdapter sortAdapter = new ConditionAdapter(getActivity(), new ConditionAdapter.OnConditionSelectedListener() {
            @Override
            public void onConditionSelected(int position, String condition) {
                sortPopup.dismiss();
                tvSortAll.setSelected(true);
                ivSortAll.setImageResource(R.mipmap.ico_down_red);
                sortChecked[0] = false;
                sortChecked[1] = false;
                sortChecked[2] = false;
                sortChecked[position] = true;
                if (position == 0) {
                    searchCondition.setStock("");
                    searchCondition.setPromotion("");
                    searchCondition.setStartPrice("");
                    searchCondition.setEndPrice("");
                    searchCondition.setSortBy("");
                    searchCondition.setSortType("");

                } else if (position == 1) {
                    searchCondition.setSortBy("shelveTime");
                    searchCondition.setSortType("1");
                } else if (position == 2) {
                    searchCondition.setSortBy("commentCount");
                    searchCondition.setSortType("1");
                }
                switch (condition) {
                    case "综合排序":
                        tvSortAll.setText("综合");
                        searchCondition.setSortType("1");
                        searchCondition.setSortBy("");
                        break;
                    case "新品优先":
                        tvSortAll.setText("新品");
                        searchCondition.setSortBy("shelveTime");
                        searchCondition.setSortType("");

                        break;
                    case "评论数从高到低":
                        tvSortAll.setText("评论");
                        searchCondition.setSortBy("commentCount");
                        searchCondition.setSortType("");

                        break;


                    default:

                }

                ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
            }
        });

        sortAdapter.setSelected(sortChecked);
        sortList.setAdapter(sortAdapter);
    }

    /**
     * Stores the id and tries the first load through lazyLoad, which still waits for the fragment
     * to be visible.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        lazyLoad();
    }


    @Override
    public void onSearchResult(StoreSearchResponse result) {
        // Every result overwrites the page count; with 3 pages, page 1 turns load-more on, page 2
        // ends with more remaining, and page 3 ends with none.
        totalPages=result.getWm().getPager().getTotalPage();
        ProductsModel[] products = result.getProducts();
        // Page 1 ends the refresh, replaces the adapter's products and turns load-more on only if
        // more pages exist; later pages end the load-more and append.
        if (currentPage <= 1) {
            mPtrClassicFrameLayout.refreshComplete();
            productAdapter.setProducts(products);
            mPtrClassicFrameLayout.setLoadMoreEnable(totalPages > currentPage);
        } else {
            mPtrClassicFrameLayout.loadMoreComplete(totalPages > currentPage);
            productAdapter.addProducts(products);
        }
    }

    @Override
    public void onAddCartSuccess() {
        ToastUtil.show(getActivity(), "添加成功");
        // Posts a RefreshCartEvent after the toast so cart views that subscribe can reload.
        EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));

    }

    /**
     * The keyword stays in searchCondition, so later sorts, filters and page loads keep it; the
     * search restarts at page 1.
     */
    public void search(String key) {
        if (searchCondition != null) {
            currentPage = 1;
            searchCondition.setSearchKey(key);
            ((StoreSearchPresenter) presenter).searchStoreProducts(searchCondition, categoryId, String.valueOf(currentPage), pageSize);
        }
    }
}
