/*
 * Lists stores below three filter panels. All search parameters sit in conditions: the location,
 * the level-1 category, and whatever the panels add (level-2 category, distance, trading area,
 * attribute value). Each choice overwrites its own keys and reloads page 1, so earlier choices of
 * other kinds stay in force. The panel adapters start with no data, and showConditions fills them
 * once the condition data arrives. Store pages arrive in showStores, which records the page and
 * total that the scroll listener uses to ask for the next page. Only one panel is visible at a
 * time.
 */
package com.jallanex.MengTai.UI.StorePage.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.StorePage.StorePageCateNearbyTwoAdapter;
import com.jallanex.MengTai.Adapter.StorePage.StorePageCateScreenAdapter;
import com.jallanex.MengTai.Adapter.StorePage.StorePageCateSearchAdapter;
import com.jallanex.MengTai.Adapter.StorePage.StorePageCategoryTitleAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.StorePage.StorePageCateConditionResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSearchResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSmallCateModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateTradingAreaModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.shop.StorePageCategoryPresenter;
import com.jallanex.MengTai.view.shop.StorePageCategoryView;
import com.jallanex.SDK.Base.BaseApplication;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.HashMap;

/**
 * 门店分类: the stores of a category (extras navName and categoryUuid; with no category, all
 * stores), nearest first. Three tabs open their panel: the categories under this one (the top
 * categories when there is none), "nearby" (a distance, or a trading area of a district) and the
 * filters. A choice closes the panel and loads the list again; a page more loads when the list is
 * scrolled to its end.
 */
public class StorePageCategoryActivity extends BaseActivity<StorePageCategoryPresenter> implements StorePageCategoryView {

    private String categoryUuid;
    /**
     * These keys are sent with every search. Values stay between searches until they are
     * overwritten; "len" holds the longitude.
     */
    private HashMap<String, String> conditions = new HashMap<>();
    /**
     * Holds the last page shown, updated only by showStores.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * Kept so the click handlers can look up categories and filter groups by their positions.
     */
    private StorePageCateConditionResponse conditionResponse;
    private StorePageCategoryTitleAdapter titleAdapter;
    private StorePageCateNearbyTwoAdapter nearbyAdapter;
    private StorePageCateScreenAdapter screenAdapter;
    private StorePageCateSearchAdapter storeAdapter;

    /**
     * Uses the same order as the tab ids below: category grid, nearby layout, filter list.
     */
    private View[] panels;

    public static void start(Context context, String navName, String categoryUuid) {
        Intent intent = new Intent(context, StorePageCategoryActivity.class);
        intent.putExtra("navName", navName);
        intent.putExtra("categoryUuid", categoryUuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_page_category;
    }

    @Override
    protected StorePageCategoryPresenter createPresenter() {
        return new StorePageCategoryPresenter();
    }

    @Override
    public void initView() {
        String navName = getIntent().getStringExtra("navName");
        categoryUuid = getIntent().getStringExtra("categoryUuid");
        if (navName != null) {
            ((TitleBar) findViewById(R.id.tb_store_category)).setTitle(navName);
        }
        // The location is taken once, when the page opens, and is not refreshed later.
        conditions.put("lat", String.valueOf(BaseApplication.latitude));
        conditions.put("len", String.valueOf(BaseApplication.longitude));
        // An empty string stands for no category.
        conditions.put("categoryLevel1", categoryUuid == null ? "" : categoryUuid);

        panels = new View[]{findViewById(R.id.rcv_cate_title), findViewById(R.id.ll_cate_nearby), findViewById(R.id.rcv_cate_screen)};
        int[] tabs = {R.id.tv_cate_tab_category, R.id.tv_cate_tab_nearby, R.id.tv_cate_tab_screen};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open state is read before closePanels hides everything, so each tab
                    // toggles its own panel. For example, with the category panel open, tapping
                    // its tab closes all panels, while tapping "nearby" hides the category panel
                    // and shows the nearby one.
                    boolean open = panels[index].getVisibility() != View.VISIBLE;
                    closePanels();
                    panels[index].setVisibility(open ? View.VISIBLE : View.GONE);
                }
            });
        }

        RecyclerView titleList = (RecyclerView) panels[0];
        titleList.setLayoutManager(new GridLayoutManager(this, 4));
        titleAdapter = new StorePageCategoryTitleAdapter(this, null);
        titleList.setAdapter(titleAdapter);
        titleAdapter.setOnCategoryClickListener(new StorePageCategoryTitleAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(View view, int position, StorePageCateSmallCateModel smallCate) {
                // Only the clicked entry is enabled, matched by identity; every other entry is
                // turned off before the grid is redrawn.
                for (StorePageCateSmallCateModel category : conditionResponse.getList()) {
                    category.setEnable(category == smallCate);
                }
                titleAdapter.setCategories(conditionResponse.getList());
                // With no category, the grid shows the top categories, so the pick fills
                // categoryLevel1 in place of the empty value. Under a category, the pick fills
                // categoryLevel2, and categoryLevel1 keeps the page's category.
                conditions.put(categoryUuid == null ? "categoryLevel1" : "categoryLevel2", smallCate.getCategoryUuid());
                reload();
            }
        });

        RecyclerView nearbyList = (RecyclerView) findViewById(R.id.rcv_cate_nearby);
        nearbyList.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView screenList = (RecyclerView) panels[2];
        screenList.setLayoutManager(new LinearLayoutManager(this));
        screenAdapter = new StorePageCateScreenAdapter(this, null);
        screenList.setAdapter(screenAdapter);
        screenAdapter.setOnScreenItemClickListener(new StorePageCateScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(View view, int parentPosition, int childPosition) {
                // The value is looked up by filter group, then by entry. Only one attribute value
                // is kept, so a new pick replaces the previous one.
                conditions.put("attrValue", conditionResponse.getScreenList()[parentPosition].getAttrValueList()[childPosition].getAttrValue());
                reload();
            }
        });

        RecyclerView storeList = (RecyclerView) findViewById(R.id.rcv_cate_store);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new StorePageCateSearchAdapter(this);
        storeList.setAdapter(storeAdapter);
        storeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops at the very bottom and more pages remain. page
                // itself changes only when showStores receives the answer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && page < totalPage) {
                    presenter.searchStores(conditions, page + 1);
                }
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadConditions(categoryUuid);
        // Both requests start together; the store list does not wait for the condition data.
        presenter.searchStores(conditions, 1);
    }

    private void closePanels() {
        for (View panel : panels) {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Hides any open panel and restarts the search from page 1 with the current conditions.
     */
    private void reload() {
        closePanels();
        presenter.searchStores(conditions, 1);
    }

    @Override
    public void showConditions(StorePageCateConditionResponse response) {
        conditionResponse = response;
        titleAdapter.setCategories(response.getList());
        screenAdapter.setScreenModels(response.getScreenList());

        // The adapter is rebuilt every time conditions arrive. It starts with -1, the same value
        // the district tabs pass to setSelectedIndex to clear a choice.
        nearbyAdapter = new StorePageCateNearbyTwoAdapter(this, response.getAreaList(), response.getAttachList(), -1);
        ((RecyclerView) findViewById(R.id.rcv_cate_nearby)).setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new StorePageCateNearbyTwoAdapter.OnTradingAreaClickListener() {
            @Override
            public void onItemClick(View view, int position, StorePageCateTradingAreaModel areaModel, String attachmentValue) {
                nearbyAdapter.setSelectedIndex(position);
                // Each pick writes both keys, and the side that is null becomes "". So picking a
                // distance clears an earlier trading area, and picking an area clears an earlier
                // distance.
                conditions.put("distance", attachmentValue == null ? "" : attachmentValue);
                conditions.put("tradingAreaUuid", areaModel == null ? "" : areaModel.getTradingAreaUuid());
                reload();
            }
        });

        // The left column: "nearby" (the distances), then one entry per district.
        LinearLayout nearbyTabs = (LinearLayout) findViewById(R.id.ll_cate_nearby_tab);
        // The old tabs are removed first, so a second answer does not add duplicate tabs.
        nearbyTabs.removeAllViews();
        int districts = response.getAreaList() == null ? 0 : response.getAreaList().length;
        // Builds districts + 1 tabs: tab 0 is "附近", and tab i names areaList[i - 1]. For example,
        // 3 districts give 4 tabs, with tab 2 showing the second district.
        for (int i = 0; i <= districts; i++) {
            final int tab = i;
            TextView tabText = (TextView) getLayoutInflater().inflate(R.layout.item_store_page_nearby_tab, nearbyTabs, false);
            tabText.setText(i == 0 ? "附近" : response.getAreaList()[i - 1].getAreaName());
            tabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching tabs first clears the highlighted entry, then passes the tab index
                    // to the adapter.
                    nearbyAdapter.setSelectedIndex(-1);
                    nearbyAdapter.setSelectedTab(tab);
                }
            });
            nearbyTabs.addView(tabText);
        }
    }

    @Override
    public void showStores(StorePageCateSearchResponse response, int page) {
        // These are the values the scroll listener compares before asking for the next page.
        this.page = page;
        totalPage = response.getTotalPage();
        storeAdapter.appendResults(response, page);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        // The progress dialog is shown and dismissed through these two hooks.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
