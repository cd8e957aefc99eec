/*
 * Shows one featured channel as a single vertical list, with every row drawn by
 * FeatureCateListAdapter. initData takes the channel number from the arguments, initViews builds
 * the adapter with that number, and loadData starts the presenter's request. The answer comes back
 * through showFeatureCategories and goes straight to the adapter. Through getFeatureParamA and
 * getFeatureParamB the view supplies two values: the channel number and the station id saved in
 * preferences.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.FeatureCateListAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Contract.ShopFeatureView;
import com.jallanex.MengTai.Model.ShopPage.FeatureCateDataModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.ShopPage.ShopFeaturePresenter;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * One tab of the featured channels: the channel's banner, category grid, hot list, online shops
 * and goods groups, loaded for its number at the saved station.
 */
public class FeatureCateListFragment extends BaseFragment<ShopFeatureView, ShopFeaturePresenter> implements ShopFeatureView {
    /**
     * Holds "" when the fragment was made without arguments. It must be set before initViews runs,
     * because the adapter is built with it.
     */
    private String navNo;
    private FeatureCateListAdapter adapter;

    /**
     * navName is stored in the arguments too, but only navNo is read back in this class.
     */
    public static FeatureCateListFragment newInstance(String navName, String navNo) {
        FeatureCateListFragment fragment = new FeatureCateListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("navName", navName);
        arguments.putString("navNo", navNo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feature_cate_list;
    }

    @Override
    protected ShopFeaturePresenter createPresenter() {
        return new ShopFeaturePresenter();
    }

    @Override
    protected void initData(Bundle arguments) {
        navNo = arguments == null ? "" : arguments.getString("navNo");
    }

    @Override
    protected void initViews(View rootView) {
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.rcv_feature_cate_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FeatureCateListAdapter(context, navNo);
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.loadFeatureCategories();
    }

    @Override
    public void showFeatureCategories(FeatureCateDataModel cateDataModel) {
        // Passes the whole model to the adapter; the fragment keeps no reference to it.
        adapter.setCateData(cateDataModel);
    }

    @Override
    public String getFeatureParamA() {
        return navNo;
    }

    @Override
    public String getFeatureParamB() {
        // Reads the id stored under "stationUuid" in the private "share_location" preferences.
        // Before any station has been saved this returns "".
        return context.getSharedPreferences("share_location", Context.MODE_PRIVATE).getString("stationUuid", "");
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(context, message);
    }

    /**
     * Both loading hooks are left empty, so nothing shows while the channel loads.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
