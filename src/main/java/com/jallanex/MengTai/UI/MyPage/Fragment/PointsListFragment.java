/*
 * Shows one PointsActivity tab, chosen by the "type" argument. setupViews reads the type and picks
 * the adapter, and loadData fetches data only for the history tab. The history comes back in
 * onPointsLoaded and replaces the adapter's items, while the exchange tab is given no data by this
 * class.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.Adapter.MyPage.PointsExchangeAdapter;
import com.jallanex.MengTai.Adapter.MyPage.PointsHistoryAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Model.Mine.PointsListModel;
import com.jallanex.MengTai.Model.Mine.PointsListResponse;
import com.jallanex.MengTai.Presenter.Mine.PointsPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.PointsActivity;
import com.jallanex.MengTai.Views.Mine.Points.PointsView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A tab of PointsActivity: the goods points buy (exchangeType, PointsExchangeAdapter) or the
 * points history (recordType, PointsHistoryAdapter, loaded from the server).
 */
public class PointsListFragment extends BaseFragment<PointsView, PointsPresenter> implements PointsView {

    /**
     * Set only for recordType; on the exchange tab it stays null.
     */
    private PointsHistoryAdapter historyAdapter;
    private int type;

    public static PointsListFragment newInstance(int type) {
        PointsListFragment fragment = new PointsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points_list;
    }

    @Override
    protected void setupViews(View view) {
        // A missing argument falls back to the exchange tab.
        type = getArguments().getInt("type", PointsActivity.exchangeType);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_points);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (type == PointsActivity.recordType) {
            historyAdapter = new PointsHistoryAdapter(getActivity());
            recyclerView.setAdapter(historyAdapter);
        } else {
            // The exchange adapter is built with only the activity and is never handed data here.
            recyclerView.setAdapter(new PointsExchangeAdapter(getActivity()));
        }
    }

    @Override
    protected void loadData() {
        if (type == PointsActivity.recordType) {
            // Only the history tab asks the presenter for anything.
            presenter.loadPoints();
        }
    }

    @Override
    public void onPointsLoaded(PointsListResponse response) {
        ArrayList<PointsListModel> items = new ArrayList<>();
        if (response.getResults() != null) {
            Collections.addAll(items, response.getResults());
        }
        // Replaces rather than appends, since loadPoints takes no page; a null result clears the
        // list to empty.
        historyAdapter.setItems(items);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    /**
     * No progress indicator is shown for this tab.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
