/*
 * Lists a store's promotions in pages of five, with pull-to-refresh and load-more. Both gestures
 * set currentPage and call loadData, which sends storeId, the page and the page size to
 * promotionPresenter. showPromotions takes the page numbers from the response, ends whichever
 * gesture is running, and either appends to the shown list or replaces it. showError ends the
 * gesture and rolls back a failed load-more page. The callbacks share currentPage, totalPages and
 * shownPromotions.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.ShopPage.MorePromotionAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.MorePromotionView;
import com.jallanex.MengTai.Model.Mine.MorePromotionResponse;
import com.jallanex.MengTai.Model.ShopPage.StorePromotionModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.ShopPage.MorePromotionPresenter;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.Arrays;

/**
 * MorePromotionActivity
 */
public class MorePromotionActivity extends BaseActivity implements MorePromotionView {
    @BindView(R.id.ptr_more_promotion)
    PtrClassicFrameLayout ptr_more_promotion;

    @BindView(R.id.rv_more_promotion)
    RecyclerView rv_more_promotion;

    private String storeId;

    /**
     * Both start at 1. showPromotions overwrites them with the server's nowPage and totalPage
     * after each successful response.
     */
    private int currentPage = 1, totalPages = 1;

    /**
     * Holds every item shown so far, so the next page can be appended to it. It starts empty, so
     * the first merge copies nothing.
     */
    private StorePromotionModel[] shownPromotions = new StorePromotionModel[0];

    /**
     * Built directly because createPresenter returns null. All loads go through promotionPresenter.
     */
    private MorePromotionPresenter promotionPresenter = new MorePromotionPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_promotion;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The store id comes from the "store_id" extra and is sent unchanged with every page
        // request.
        storeId = getIntent().getStringExtra("store_id");
        ptr_more_promotion.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1, so the next showPromotions replaces the list instead
                // of appending to it.
                currentPage = 1;
                loadData();
            }
        });

        ptr_more_promotion.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // The page advances before loading. If that load fails, showError steps it back by
                // one.
                currentPage++;
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        promotionPresenter.loadPromotions(storeId, String.valueOf(currentPage), "5");
    }

    @Override
    public void initExtra() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_more_promotion.setLayoutManager(linearLayoutManager);
        rv_more_promotion.setNestedScrollingEnabled(false);
    }

    @Override
    public void showPromotions(MorePromotionResponse response) {
        if (ptr_more_promotion != null) {
            // Taking the page numbers from the response keeps currentPage matched to the page the
            // server actually returned.
            currentPage = response.getWm().getNowPage();
            totalPages = response.getWm().getTotalPage();
            if (ptr_more_promotion.isRefreshing()) {
                ptr_more_promotion.refreshComplete();
            }
            if (ptr_more_promotion.isLoadingMore()) {
                // The flag tells the layout whether more pages remain. With nowPage 2 and
                // totalPage 4 it passes true; with 4 and 4 it passes false.
                ptr_more_promotion.loadMoreComplete(currentPage < totalPages);
            }
            StorePromotionModel[] timedHot = response.getTimed_hot();
            // A null or empty timed_hot keeps the current list. Otherwise pages after the first
            // are appended to the items already shown.
            if (timedHot != null && timedHot.length > 0) {
                if (currentPage > 1) {
                    // For example, 5 shown items and 5 new ones give a 10-item array, with the new
                    // items at indexes 5 to 9.
                    StorePromotionModel[] merged = Arrays.copyOf(shownPromotions, shownPromotions.length + timedHot.length);
                    System.arraycopy(timedHot, 0, merged, shownPromotions.length, timedHot.length);
                    timedHot = merged;
                }
                shownPromotions = timedHot;
                // A new adapter holding the full merged list is built and set for each response.
                MorePromotionAdapter lookAdapter = new MorePromotionAdapter(this);
                lookAdapter.setPromotions(timedHot);
                rv_more_promotion.setAdapter(lookAdapter);
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
        if (ptr_more_promotion != null) {
            if (ptr_more_promotion.isRefreshing()) {
                ptr_more_promotion.refreshComplete();
            } else if (currentPage > 1) {
                currentPage--;
            }
            if (ptr_more_promotion.isLoadingMore()) {
                ptr_more_promotion.loadMoreComplete(currentPage < totalPages);
            }
        }
    }

}
