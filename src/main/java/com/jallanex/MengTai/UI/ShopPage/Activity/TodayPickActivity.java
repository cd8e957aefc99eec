/*
 * Shows the day's picks at the station the user last chose. The title and list are set up in
 * initViews, loadData asks the presenter to load once, and the whole returned model goes to the
 * adapter, which draws the banner, category grid and goods groups. The store and distributor ids
 * come from this activity's getters: the first from shared preferences, the second from
 * SettingsStore.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.TodayPickAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.TodayPickDataModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.TodayPickPresenter;
import com.jallanex.MengTai.view.shop.TodayPickView;
import com.jallanex.SDK.Config.SettingsStore;

/**
 * 今日好物: the banner, the category grid and the goods groups of today's picks at the saved
 * station.
 */
public class TodayPickActivity extends BaseActivity implements TodayPickView {
    /**
     * Holds the last model given by showTodayPick.
     */
    private TodayPickAdapter adapter;

    /**
     * Needs no extras, because the ids are read from stored settings.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TodayPickActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_pick;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TodayPickPresenter();
    }

    @Override
    public void initViews() {
        ((TitleBar) findViewById(R.id.tb_today_pick)).setTitle("今日好物");
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_today_pick);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TodayPickAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        ((TodayPickPresenter) presenter).loadTodayPick();
    }

    @Override
    public String getStoreUuid() {
        // Reads "stationUuid" from the private "share_location" preferences. It is "" when no
        // station has been saved.
        return getSharedPreferences("share_location", MODE_PRIVATE).getString("stationUuid", "");
    }

    @Override
    public String getDistributorUuid() {
        // "" when no distributor id is stored.
        return SettingsStore.getString("distributorUuid", "");
    }

    @Override
    public void showTodayPick(TodayPickDataModel data) {
        // Each result replaces the adapter's whole data set.
        adapter.setData(data);
    }

    @Override
    public void showLoading() {
        // Shown as a dialog while the presenter loads.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
