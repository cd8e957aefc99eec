/*
 * Shows a paged list of stores that match a search keyword, under three tabs that open drop-down
 * pickers for category, trading area and sort type. setupViews takes the keyword from the fragment
 * arguments and the location from shared preferences. lazyLoad then waits until that is done and
 * the fragment is visible before it inflates the stub and asks the presenter for page one and for
 * the filter conditions. Picking a second-level category, a trading area or a sort type writes
 * into the shared searchCondition, resets currentPage to 1 and searches again. onStoreListLoaded
 * replaces the list or appends to it, depending on currentPage. Each popup is built on click and
 * kept in the single popupWindow field, whose dismiss listener restores the tab arrows and hides
 * both masks.
 */
package com.jallanex.MengTai.UI.SearchPage.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.jallanex.MengTai.Adapter.recycler.CategoryAdapter;
import com.jallanex.MengTai.Adapter.recycler.SecondCategoryAdapter;
import com.jallanex.MengTai.Adapter.recycler.SortTypeAdapter;
import com.jallanex.MengTai.Adapter.recycler.StoreListAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreCondition;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreConditionModel;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreConditionResponse;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageCateAreaModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateBigCateModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSmallCateModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSortTypeModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateStoreModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateTradingAreaModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchListActivity;
import com.jallanex.MengTai.presenter.search.SearchStorePresenter;
import com.jallanex.MengTai.view.search.SearchStoreView;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 搜索店铺列表页面
 */
public class SearchStoreFragment extends BaseFragment implements View.OnClickListener, SearchStoreView {

    /**
     * Sent to the presenter as a string on every request, so each page holds up to ten stores.
     */
    private final String pageSize = "10";
    /**
     * Page index starting at 1; it goes back to 1 on refresh or any filter change and goes up by
     * one on each load-more.
     */
    private int currentPage = 1;

    /**
     * Replaced by the total page count of each response and compared with currentPage to decide
     * whether more pages exist.
     */
    private int totalPage = 2;
    //是否首次加载
    private boolean firstLoad = true;

    /**
     * Going by the onClick cases, the sort* views belong to the category tab, smart* to the
     * sort-type tab and sale* to the trading-area tab; a selected text view marks the tab whose
     * filter was applied last.
     */
    private TextView sortTextView;
    private ImageView sortArrow;

    private ImageView smartArrow;
    private TextView smartTextView;

    private LinearLayout saleLayout;
    private ImageView saleArrow;
    private TextView saleTextView;

    //popup 相关
    private PopupWindow popupWindow;
    /**
     * Store list, wrapped in a header/footer adapter in initViews; storeAdapter keeps the data.
     */
    private RecyclerView storeRecyclerView;
    private StoreListAdapter storeAdapter;

    /**
     * Overlay shown while a popup is open; tapping it closes the popup.
     */
    private View maskView;

    private PtrClassicFrameLayout ptrFrameLayout;

    //筛选相关
    private CategoryAdapter filterAdapter;

    /**
     * Holds location, keyword and every chosen filter, and is sent whole on each search, so
     * filters from different tabs combine.
     */
    private SearchStoreCondition searchCondition = new SearchStoreCondition();
    /**
     * Stays null until onConditionLoaded; popups opened before then show an empty image or empty
     * lists.
     */
    private SearchStoreConditionModel conditionModel;

    /**
     * Set at the end of setupViews; together with userVisible and firstLoad it gates lazyLoad.
     */
    private boolean conditionReady = false;
    private boolean userVisible = false;

    /**
     * The stub holds the whole list UI and is inflated once, on first load, when the image below
     * is hidden.
     */
    @BindView(R.id.stub_search_store)
    ViewStub mViewStub;
    @BindView(R.id.iv_search_store)
    ImageView mImageView;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this, and every cast of presenter to SearchStorePresenter relies on
     * it.
     */
    protected SearchStorePresenter newPresenter() {
        return new SearchStorePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public Context getContext2() {
        return null;
    }

    /**
     * Here and in the tab handlers the host activity must be a SearchListActivity, or the cast
     * throws.
     */
    @Override
    public void showLoading() {
        ((SearchListActivity) getActivity()).showProgress();
    }

    @Override
    public void hideLoading() {
        ((SearchListActivity) getActivity()).hideProgress();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        // The arguments must carry a SearchCondition under "searchCondition"; without it
        // getSearchKey throws.
        SearchCondition condition = (SearchCondition) getArguments().getSerializable("searchCondition");
        // Missing location keys default to empty strings, which are passed on to the search and
        // condition requests as they are.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("share_location", Context.MODE_PRIVATE);
        searchCondition.setLat(sharedPreferences.getString("current_latitude", ""));
        searchCondition.setLen(sharedPreferences.getString("current_longitude", ""));
        searchCondition.setCity(sharedPreferences.getString("current_city", ""));
        searchCondition.setKeyWord(condition.getSearchKey());
        conditionReady = true;
        // Applying the current visibility hint again lets lazyLoad run now if the fragment became
        // visible earlier, while conditionReady was still false.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Runs at most once, the first time setup is done and the fragment is visible; the store
        // search and the condition load are sent one after the other and answer independently.
        if (firstLoad && conditionReady && userVisible) {
            initViews();
            mImageView.setVisibility(View.GONE);
            // Cleared before the requests, so later visibility changes do not inflate the stub
            // again (a ViewStub can be inflated only once).
            firstLoad = false;
            ((SearchStorePresenter) presenter).searchStores(searchCondition, String.valueOf(currentPage), pageSize);
            ((SearchStorePresenter) presenter).loadConditions(searchCondition.getLat(), searchCondition.getLen(), searchCondition.getCity());
        }
    }

    /**
     * Called by the framework and by setupViews; each call records visibility and checks lazyLoad
     * again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    /**
     * Inflates the stub, then looks up the tabs, list, refresh layout and mask inside it and wires
     * their listeners.
     */
    private void initViews() {
        mViewStub.inflate();
        sortTextView = (TextView) findView(R.id.tv_search_store_sort);
        sortArrow = (ImageView) findView(R.id.iv_search_store_sort);

        saleLayout = (LinearLayout) findView(R.id.fl_search_store_sale);
        saleTextView = (TextView) findView(R.id.tv_search_store_sale);
        saleArrow = (ImageView) findView(R.id.iv_search_store_sale);

        smartTextView = (TextView) findView(R.id.tv_search_store_smart);
        smartArrow = (ImageView) findView(R.id.iv_search_store_smart);

        storeRecyclerView = (RecyclerView) findView(R.id.rv_search_store);
        ptrFrameLayout = (PtrClassicFrameLayout) findView(R.id.ptr_search_store);
        maskView = findView(R.id.mask_search_list_store);

        //设置列表相关
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Orientation 1 is vertical: a divider between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1);
        decoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_1dp_default_color));
        storeRecyclerView.addItemDecoration(decoration);
        storeAdapter = new StoreListAdapter(getActivity());
        RecyclerAdapterWithHF wrapperAdapter = new RecyclerAdapterWithHF(storeAdapter);
        storeRecyclerView.setAdapter(wrapperAdapter);

        //上拉加载、下拉刷新
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        // Load-more stays off until the first response shows there is more than one page.
        ptrFrameLayout.setLoadMoreEnable(false);
        ptrFrameLayout.setPullToRefresh(false);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page one, so onStoreListLoaded replaces the list.
                currentPage = 1;
                ((SearchStorePresenter) presenter).searchStores(searchCondition,
                        String.valueOf(currentPage),
                        pageSize);
            }
        });

        ptrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The counter goes up before the check: with totalPage 3 and currentPage 3 it
                // becomes 4 and no request is sent.
                currentPage++;
                if (currentPage <= totalPage) {
                    ((SearchStorePresenter) presenter).searchStores(searchCondition,
                            String.valueOf(currentPage),
                            pageSize);

                }
            }
        });
        sortTextView.setOnClickListener(this);
        saleLayout.setOnClickListener(this);
        smartTextView.setOnClickListener(this);
        maskView.setOnClickListener(this);
        // The category tab starts out selected, with a red down arrow.
        sortTextView.setSelected(true);
        sortArrow.setImageResource(R.mipmap.ico_down_red);

    }


    @Override
    public void onClick(View v) {
        // Any open popup closes first, so only one shows at a time; its dismiss listener runs
        // before the arrow below is set to point up.
        dismissPopup();
        switch (v.getId()) {
            // Arrow points up, red if this tab holds the active filter; the area picker uses the
            // same two-list layout as the category picker.
            case R.id.fl_search_store_sale://商圈
                maskView.setVisibility(View.VISIBLE);
                if (saleTextView.isSelected()) {
                    saleArrow.setImageResource(R.mipmap.ico_up_red);
                } else {
                    saleArrow.setImageResource(R.mipmap.ico_up_grey);
                }
                // Inflated with no parent, since the view goes into its own popup window.
                View layoutView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.popup_take_out_category, null);
                showAreaPopup(layoutView);
                showPopup(layoutView);
                ((SearchListActivity) getActivity()).setMaskVisible(true);
                break;
            case R.id.tv_search_store_smart://智能排序
                if (smartTextView.isSelected()) {
                    smartArrow.setImageResource(R.mipmap.ico_up_red);
                } else {
                    smartArrow.setImageResource(R.mipmap.ico_up_grey);
                }
                maskView.setVisibility(View.VISIBLE);
                View sortTypeView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_recycler_view_margin_right_bottom, null);
                showSortTypeList(sortTypeView);
                showPopup(sortTypeView);
                ((SearchListActivity) getActivity()).setMaskVisible(true);
                break;
            case R.id.tv_search_store_sort://分类
                maskView.setVisibility(View.VISIBLE);
                if (sortTextView.isSelected()) {
                    sortArrow.setImageResource(R.mipmap.ico_up_red);
                } else {
                    sortArrow.setImageResource(R.mipmap.ico_up_grey);
                }
                View popupView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.popup_take_out_category, null);
                showCategoryPopup(popupView);
                showPopup(popupView);
                ((SearchListActivity) getActivity()).setMaskVisible(true);
                break;
            // The popup was already closed by the first call in this method.
            case R.id.mask_search_list_store://遮罩
                dismissPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Three-column grid of sort types; the layout manager is set before the null check, so the
     * popup still opens, empty, before conditions arrive.
     */
    private void showSortTypeList(View view) {
        RecyclerView sortTypeRecyclerView = (RecyclerView) view.findViewById(R.id.rv_recyclerView1);
        sortTypeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 筛选条件尚未加载时不显示排序列表
        if (conditionModel == null) {
            return;
        }
        SortTypeAdapter sortTypeAdapter = new SortTypeAdapter(getActivity(),
                conditionModel.getSortTypeList(), new SortTypeAdapter.OnSortTypeSelectedListener() {
            @Override
            public void onSortTypeSelected(StorePageCateSortTypeModel sortTypeModel) {
                // A new sort type restarts paging at page one.
                currentPage = 1;
                searchCondition.setSortType(sortTypeModel.getSortType());
                ((SearchStorePresenter) presenter).searchStores(searchCondition,
                        String.valueOf(currentPage),
                        pageSize);
                // resetTabs clears every tab, so only the last used tab looks selected, while
                // searchCondition keeps the filters chosen in other tabs.
                resetTabs();
                smartTextView.setSelected(true);
                smartTextView.setText(sortTypeModel.getSortName());

                dismissPopup();
            }
        });
        // Highlights the sort type currently in searchCondition.
        sortTypeAdapter.setSortType(searchCondition.getSortType());
        sortTypeRecyclerView.setAdapter(sortTypeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume. Back closes an open popup and consumes the event; otherwise it
        // returns false so normal back handling goes on.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        result = true;
                    }
                }
                return result;
            }
        });
    }

    /**
     * Two-level picker: the left list holds areas and the right list holds the trading areas of
     * the chosen area.
     */
    private void showAreaPopup(View view) {
        final ImageView emptyView = (ImageView) view.findViewById(R.id.iv_category_empty);
        RecyclerView areaRecyclerView = (RecyclerView) view.findViewById(R.id.rv_take_out_category_sort_first);
        RecyclerView tradingAreaRecyclerView = (RecyclerView) view.findViewById(R.id.rv_take_out_category_sort_second);
        // Covers conditions not loaded yet, a null area list and an empty one; in each case only
        // the empty image shows.
        if (conditionModel == null || conditionModel.getAreaList() == null || conditionModel.getAreaList().length <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            areaRecyclerView.setVisibility(View.GONE);
            tradingAreaRecyclerView.setVisibility(View.GONE);
            return;
        }
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_1dp_default_color));
        areaRecyclerView.addItemDecoration(decoration);

        // In this popup only onTradingAreaSelected acts: it stores both the area and trading-area
        // uuids, then searches from page one.
        final SecondCategoryAdapter tradingAreaAdapter = new SecondCategoryAdapter(getActivity(), new SecondCategoryAdapter.OnSecondCategorySelectedListener() {
            @Override
            public void onSmallCategorySelected(String firstCategoryUuid, StorePageCateSmallCateModel smallCategoryModel) {

            }

            @Override
            public void onTradingAreaSelected(String areaUuid, StorePageCateTradingAreaModel tradingAreaModel) {
                currentPage = 1;
                searchCondition.setAreaUuid(areaUuid);
                searchCondition.setTradingAreaUuid(tradingAreaModel.getTradingAreaUuid());
                ((SearchStorePresenter) presenter).searchStores(searchCondition,
                        String.valueOf(currentPage),
                        pageSize);
                resetTabs();
                saleTextView.setSelected(true);
                saleTextView.setText(tradingAreaModel.getTradingAreaName());
                dismissPopup();
            }
        });

        // filterAdapter is replaced each time either picker opens; tapping an area here only
        // refills the right list and sends no search.
        filterAdapter = new CategoryAdapter(getActivity(), conditionModel.getAreaList(), new CategoryAdapter.OnCategorySelectedListener() {
            @Override
            public void onBigCategorySelected(String categoryUuid, StorePageCateBigCateModel bigCategoryModel) {

            }

            @Override
            public void onAreaSelected(String areaUuid, StorePageCateAreaModel areaModel) {
                tradingAreaAdapter.setTradingAreas(areaModel.getTradingAreaList());
                tradingAreaAdapter.setFirstCategoryUuid(areaModel.getAreaUuid());
            }
        });
        // Restores the earlier choices from searchCondition as highlights.
        filterAdapter.setSelectedUuid(searchCondition.getAreaUuid());
        tradingAreaAdapter.setSelectedUuid(searchCondition.getTradingAreaUuid());
        areaRecyclerView.setAdapter(filterAdapter);

        // With an area chosen before, the right list shows that area's trading areas; if no area
        // matches the uuid, the right list is left unset.
        if (!TextUtils.isEmpty(searchCondition.getAreaUuid())) {
            for (StorePageCateAreaModel areaModel : conditionModel.getAreaList()) {
                if (TextUtils.equals(searchCondition.getAreaUuid(), areaModel.getAreaUuid())) {
                    tradingAreaAdapter.setTradingAreas(areaModel.getTradingAreaList());
                    tradingAreaAdapter.setFirstCategoryUuid(areaModel.getAreaUuid());
                    break;
                }
            }
        } else {
            // With no area chosen, the first area fills the right list; the check at the top
            // ensures index 0 exists.
            tradingAreaAdapter.setTradingAreas(conditionModel.getAreaList() != null ? conditionModel.getAreaList()[0].getTradingAreaList() : null);
            tradingAreaAdapter.setFirstCategoryUuid(conditionModel.getAreaList()[0].getAreaUuid());
        }
        // The same divider decoration is reused on the right list.
        tradingAreaRecyclerView.addItemDecoration(decoration);
        tradingAreaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tradingAreaRecyclerView.setAdapter(tradingAreaAdapter);

    }

    /**
     * Every tab is unselected with a grey down arrow; callers then mark the tab just used.
     */
    private void resetTabs() {
        sortTextView.setSelected(false);
        saleTextView.setSelected(false);
        smartTextView.setSelected(false);
        sortArrow.setImageResource(R.mipmap.ico_down_grey);
        smartArrow.setImageResource(R.mipmap.ico_down_grey);
        saleArrow.setImageResource(R.mipmap.ico_down_grey);
    }

    /**
     * The field is nulled after dismissing, and showPopup builds a new window each time.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void showPopup(View view) {
        // Full width, under the trading-area tab, 2 pixels down. It is not focusable, so key
        // events stay with the fragment's back-key listener, and outside taps do not close it; the
        // mask handles those.
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupDown);
        // All arrows go grey, then the first selected tab, checked in order category, sort, area,
        // gets a red arrow; both masks are hidden.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortArrow.setImageResource(R.mipmap.ico_down_grey);
                smartArrow.setImageResource(R.mipmap.ico_down_grey);
                saleArrow.setImageResource(R.mipmap.ico_down_grey);
                if (sortTextView.isSelected()) {
                    sortArrow.setImageResource(R.mipmap.ico_down_red);
                } else if (smartTextView.isSelected()) {
                    smartArrow.setImageResource(R.mipmap.ico_down_red);
                } else if (saleTextView.isSelected()) {
                    saleArrow.setImageResource(R.mipmap.ico_down_red);
                }
                maskView.setVisibility(View.GONE);
                ((SearchListActivity) getActivity()).setMaskVisible(false);
            }
        });
        popupWindow.showAsDropDown(saleLayout, 0, 2);
    }

    /**
     * Two-level category picker: a first-level tap fills the right list, and a second-level tap
     * stores both levels and searches from page one. Before conditions load, no adapters are
     * attached and both lists stay empty.
     */
    private void showCategoryPopup(View view) {
        RecyclerView categoryRecyclerView = (RecyclerView) view.findViewById(R.id.rv_take_out_category_sort_first);
        RecyclerView smallCategoryRecyclerView = (RecyclerView) view.findViewById(R.id.rv_take_out_category_sort_second);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_1dp_default_color));
        categoryRecyclerView.addItemDecoration(decoration);

        final SecondCategoryAdapter areaAdapter = new SecondCategoryAdapter(getActivity(), new SecondCategoryAdapter.OnSecondCategorySelectedListener() {
            @Override
            public void onSmallCategorySelected(String firstCategoryUuid, StorePageCateSmallCateModel smallCategoryModel) {
                currentPage = 1;
                searchCondition.setCategoryLevel1(firstCategoryUuid);
                searchCondition.setCategoryLevel2(smallCategoryModel.getCategoryUuid());
                ((SearchStorePresenter) presenter).searchStores(searchCondition,
                        String.valueOf(currentPage),
                        pageSize);
                resetTabs();
                sortTextView.setSelected(true);
                sortTextView.setText(smallCategoryModel.getCategoryName());
                dismissPopup();
            }

            @Override
            public void onTradingAreaSelected(String areaUuid, StorePageCateTradingAreaModel tradingAreaModel) {

            }
        });

        if (conditionModel != null) {
            filterAdapter = new CategoryAdapter(getActivity(), conditionModel.getCategoryList(), new CategoryAdapter.OnCategorySelectedListener() {
                @Override
                public void onBigCategorySelected(String categoryUuid, StorePageCateBigCateModel bigCategoryModel) {
                    areaAdapter.setSmallCategories(bigCategoryModel.getList());
                    areaAdapter.setFirstCategoryUuid(bigCategoryModel.getCategoryUuid());
                }

                @Override
                public void onAreaSelected(String areaUuid, StorePageCateAreaModel areaModel) {

                }
            });

            filterAdapter.setSelectedUuid(searchCondition.getCategoryLevel1());
            areaAdapter.setSelectedUuid(searchCondition.getCategoryLevel2());

            categoryRecyclerView.setAdapter(filterAdapter);
            // Same restore as in the area picker: the earlier first-level choice if one matches,
            // otherwise the first category if the list is not empty.
            if (!TextUtils.isEmpty(searchCondition.getCategoryLevel1())) {
                for (StorePageCateBigCateModel bigCategoryModel : conditionModel.getCategoryList()) {
                    if (TextUtils.equals(searchCondition.getCategoryLevel1(), bigCategoryModel.getCategoryUuid())) {
                        areaAdapter.setSmallCategories(bigCategoryModel.getList());
                        areaAdapter.setFirstCategoryUuid(bigCategoryModel.getCategoryUuid());
                        break;
                    }
                }
            } else if (conditionModel.getCategoryList() != null && conditionModel.getCategoryList().length > 0) {
                areaAdapter.setSmallCategories(conditionModel.getCategoryList()[0].getList());
                areaAdapter.setFirstCategoryUuid(conditionModel.getCategoryList()[0].getCategoryUuid());
            }
            smallCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            smallCategoryRecyclerView.addItemDecoration(decoration);
            smallCategoryRecyclerView.setAdapter(areaAdapter);
        }
    }

    @Override
    public void onStoreListLoaded(SearchStoreResponse response) {
        // Paging decisions below use this count, read from each response.
        totalPage = response.getData().getTotalPage();
        StorePageCateStoreModel[] stores = response.getData().getResults();
        if (stores != null && stores.length > 0) {

        }
        // Page 1 means first load, refresh or a new filter: the list is replaced. For example,
        // with totalPage 3, load-more is on after page 1 and turned off when page 3 arrives.
        if (currentPage <= 1) {
            ptrFrameLayout.refreshComplete();
            storeAdapter.setStores(stores);
            ptrFrameLayout.setLoadMoreEnable(!(totalPage <= currentPage));
        } else {
            ptrFrameLayout.loadMoreComplete(!(totalPage <= currentPage));
            storeAdapter.appendStores(stores);
        }
    }

    @Override
    public void onConditionLoaded(SearchStoreConditionResponse response) {
        // Only popups opened after this point use the conditions; a popup that is already open is
        // not rebuilt.
        conditionModel = response.getData();
    }

}
