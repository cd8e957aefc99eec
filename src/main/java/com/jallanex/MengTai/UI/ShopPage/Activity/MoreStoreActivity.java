/*
 * Shows recommended stores for one company number, with pull-down refresh as the only gesture.
 * loadData reads the "mobCompNo" extra and the saved station uuid, then calls
 * storePresenter.loadStores, which refresh also calls. Results arrive in showStores, which builds
 * a fresh adapter and reconfigures the refresh view each time. getMobCompNo and getStationUuid
 * return the values that loadData read.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.common.util.ArgumentChecker;
import com.jallanex.MengTai.Adapter.ShopPage.StoreRecommendAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.MoreStoreView;
import com.jallanex.MengTai.Model.ShopPage.StoreRecommendModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.ShopPage.MoreStorePresenter;
import com.jallanex.SDK.UIKit.ARefreshview.ARefreshView;
import com.jallanex.SDK.UIKit.ARefreshview.ARefreshViewFooter;

/**
 * MoreStoreActivity
 */
public class MoreStoreActivity extends BaseActivity implements MoreStoreView{


    @BindView(R.id.rcv_more_store)
    RecyclerView rcv_more_store;

    @BindView(R.id.arv_more_store)
    ARefreshView arv_more_store;

    private StoreRecommendAdapter storeAdapter;

    /**
     * Built here because createPresenter returns null. storePresenter serves both the first load
     * and pull-to-refresh.
     */
    private MoreStorePresenter storePresenter = new MoreStorePresenter(this);

    private int pageIndex = 0;
    private boolean enabled = true;
    private String stationUuid;

    private String mobCompNo;

    private SharedPreferences preferences;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_store;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initView() {
        rcv_more_store.setLayoutManager(new LinearLayoutManager(this));

        rcv_more_store.setHasFixedSize(true);
        arv_more_store.setARefreshViewListener(new ARefreshView.ARefreshViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the whole list, because this screen keeps no page position
                // between loads.
                storePresenter.loadStores();
            }

            @Override
            public void onLoadMore(boolean triggerMode) {
                // The load-more, release and header-move callbacks only pass a fixed label to
                // ArgumentChecker.check and start no loading.
                ArgumentChecker.check("加载更多");
            }

            @Override
            public void onRelease(float direction) {
                ArgumentChecker.check("释放");
            }

            @Override
            public void onHeaderMove(double headerScale, int headerMovePercent) {
                ArgumentChecker.check("onHeaderMove");
            }
        });
    }

    @Override
    public void loadData() {
        mobCompNo = getIntent().getStringExtra("mobCompNo");

        // Uses the same preferences file and key as the product list screen, so both screens read
        // the same saved station.
        preferences = getSharedPreferences("share_location", Context.MODE_PRIVATE);
        stationUuid = preferences.getString("stationUuid", "");

        // The extra and the station are read first, so the getters already return them when
        // loadStores runs.
        storePresenter.loadStores();
    }

    @Override
    public void initExtra() {

    }

    @Override
    public void showStores(StoreRecommendModel[] storeModels) {

        // Ends any refresh in progress before the new list replaces the old one.
        arv_more_store.finishLoad();

        // A new adapter for each response replaces the previous list completely rather than adding
        // to it.
        storeAdapter = new StoreRecommendAdapter(this, storeModels);
        rcv_more_store.setLayoutManager(new LinearLayoutManager(this));
        rcv_more_store.setAdapter(storeAdapter);
        arv_more_store.setPinnedTime(1000);
        arv_more_store.setMoveForHorizontal(true);
        // Pull-up loading and auto load-more are switched off, so only pull-down refresh reaches
        // the presenter, even though a footer is attached and made visible below.
        arv_more_store.setPullLoadEnable(false);
        arv_more_store.setAutoLoadMore(false);
        storeAdapter.setFooter(new ARefreshViewFooter(this));
        arv_more_store.setRefreshEnable(true);
        arv_more_store.setHeaderVisible(true);
        arv_more_store.setFooterVisible(true);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public String getMobCompNo() {
        return mobCompNo;
    }

    @Override
    public String getStationUuid() {
        return stationUuid;
    }
}
