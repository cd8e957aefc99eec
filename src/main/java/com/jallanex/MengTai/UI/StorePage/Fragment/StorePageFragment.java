/*
 * Builds the store tab as a single RecyclerView whose StorePageHomeAdapter is filled by four
 * independent loads started in loadData: categories, banner, ads and nearby stores. Each response
 * arrives in its own show method and goes to the adapter through its own setter. The fragment
 * registers with EventBus in onCreate. Location-refresh events received after that reload only the
 * nearby stores, reading the coordinates and the city name from BaseApplication at that moment.
 */
package com.jallanex.MengTai.UI.StorePage.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.StorePage.StorePageHomeAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeADResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeBannerResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeNearsResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.shop.StorePagePresenter;
import com.jallanex.MengTai.view.shop.StorePageView;
import com.jallanex.SDK.Base.BaseApplication;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店: the store tab. Its list is the banner, the category navigation, the ad slots and the
 * stores nearest the location the app last had (BaseApplication), nearest first. The list of
 * stores is loaded again when the location is refreshed ("定位刷新", also posted by a tap on the
 * tab).
 */
public class StorePageFragment extends BaseFragment<StorePageView, StorePagePresenter> implements StorePageView {

    /**
     * Used as this fragment's tag, as MainActivity.navigateToTag reads it.
     */
    public static String className = StorePageFragment.class.getName();

    private StorePageHomeAdapter homeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_page;
    }

    @Override
    protected StorePagePresenter createPresenter() {
        return new StorePagePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        RecyclerView storeList = findView(R.id.rcv_store_page);
        storeList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the show methods below fill it one part at a time.
        homeAdapter = new StorePageHomeAdapter(context, null, null);
        storeList.setAdapter(homeAdapter);
    }

    @Override
    protected void loadData() {
        presenter.loadCategories();
        presenter.loadBanner();
        presenter.loadAds();
        loadNearbyStores();
    }

    private void loadNearbyStores() {
        ((TextView) findView(R.id.tv_store_page_location)).setText(BaseApplication.cityName);
        // Coordinates are read from BaseApplication on each call, so a reload after a refresh
        // event uses the new location.
        presenter.loadNearbyStores(BaseApplication.latitude, BaseApplication.longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(EventMessage message) {
        // Only the location-refresh message is acted on, and only once a presenter exists; every
        // other message on the bus is ignored.
        if ("定位刷新".equals(message.message) && presenter != null) {
            loadNearbyStores();
        }
    }

    @Override
    public void showCategories(StorePageHomeCateResponse response) {
        homeAdapter.setCateResponse(response);
        // Only the navigation row is redrawn, with the TYPE_NAVIGATION constant used as the row
        // position.
        homeAdapter.notifyItemChanged(StorePageHomeAdapter.TYPE_NAVIGATION);
    }

    @Override
    public void showBanner(StorePageHomeBannerResponse response) {
        homeAdapter.setBannerResponse(response);
    }

    @Override
    public void showAds(StorePageHomeADResponse response) {
        homeAdapter.setAdResponse(response);
    }

    @Override
    public void showNearbyStores(StorePageHomeNearsResponse response) {
        // Every nearby-store load is passed to the adapter as page 1.
        homeAdapter.addNearsResponse(response, 1);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(context, message);
    }

    /**
     * This tab shows no progress dialog, so loading and its end are ignored.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
