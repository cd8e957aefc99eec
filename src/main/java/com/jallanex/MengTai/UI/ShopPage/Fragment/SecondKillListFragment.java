/*
 * Shows one flash-sale session as a paged list of goods headed by a countdown. Arguments from
 * newInstance give the session state, its uuid and the remaining milliseconds. initViews reads
 * them, labels and starts the countdown, wires a header-wrapped adapter with pull-to-refresh and
 * load-more handlers, and asks the presenter for data. Results return through onDataLoaded or
 * showToast, which end the refresh indicators and compare pageIndex with totalPage to decide
 * whether more pages can load. When the countdown ends the host activity reloads, and stopTimer
 * lets the host halt it.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.SecondKillAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.NoButterKnifeBaseFragment;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodListResponse;
import com.jallanex.MengTai.Presenter.ShopPage.SecondKillPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.SecondKillActivity;
import com.jallanex.MengTai.View.ShopPage.SecondKillView;
import com.jallanex.SDK.UIKit.SnapUpCountDownTimerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SecondKillListFragment extends NoButterKnifeBaseFragment implements SecondKillView {


    private PtrClassicFrameLayout refreshLayout;
    /**
     * 1-based page being requested; reset to 1 on pull-to-refresh and advanced on load-more.
     */
    private int pageIndex = 1;
    private SecondKillAdapter adapter;
    /**
     * Page count from the last response with a pager; while it is 0 the test pageIndex < totalPage
     * never passes.
     */
    private double totalPage;
    private RecyclerView recyclerView;
    private View headerView;
    private String state;
    private String uuid;
    private long currentTime;
    private SnapUpCountDownTimerView countDownView;
    private TextView timeStateView;

    private int msPerSecond = 1000;

    private int msPerMinute = msPerSecond * 60; // 每分钟毫秒值

    private int msPerHour = msPerMinute * 60; // 每小时毫秒值

    /**
     * 86,400,000 ms still fits in an int, so these products do not overflow.
     */
    private int msPerDay = msPerHour * 24; // 每天毫秒值

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The parameter num is stored under the key "uuid"; initViews reads all three keys back from
     * the arguments, so the fragment needs to be built here.
     */
    public static SecondKillListFragment newInstance(String state,String num,long currentTime) {
        SecondKillListFragment fragment = new SecondKillListFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("state", state);
        bundle.putCharSequence("uuid", num);
        bundle.putLong("currentTime", currentTime);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seckill_list;
    }


    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rcv_second_kill_list);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.ptr_skill_list);

        uuid=getArguments().getString("uuid");
        currentTime=getArguments().getLong("currentTime");
        state=getArguments().getString("state");

        headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_seckill_list_header,null);

        timeStateView=(TextView) headerView.findViewById(R.id.tv_time_state);
        countDownView = (SnapUpCountDownTimerView) headerView.findViewById(R.id.suv_second_kill);

        // State "1" counts to the next session, "2" counts to the start and "0" marks the session
        // ended; any other value keeps the layout's own label.
        if ("1".equals(state)){
            timeStateView.setText("距下场");
        }else if ("2".equals(state)){
            timeStateView.setText("距开始");
        }else if ("0".equals(state)){

            timeStateView.setText("已结束");
        }

        ((SecondKillPresenter) getCurrentPresenter()).loadData();
        // A negative remaining time is clamped to zero so the countdown shows 00:00:00 instead of
        // negative parts.
        if (currentTime<0){
              currentTime = 0;
        }

        long day = currentTime / msPerDay;
        long hour = (currentTime - day * msPerDay) / msPerHour;

        // total hours, shown by the countdown view
        long hourSS = currentTime / msPerHour;
        // Example: 90,061,000 ms gives day 1, hour 1, hourSS 25, minute 1 and second 1, so the
        // view gets 25:01:01 because it is given total hours, not hours within the day.
        long minute = (currentTime - day * msPerDay - hour * msPerHour) / msPerMinute;
        long second = (currentTime - day * msPerDay - hour * msPerHour - minute
                * msPerMinute)
                / msPerSecond;

        String dayStr = day < 10 ? "0" + day : day + "";
        String hourStr = hourSS < 10 ? "0" + hourSS : hourSS + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 10 ? "0" + second : second + "";
        // The zero-padded strings are parsed back to ints, so the padding never reaches the view.
        countDownView.setTime(
                Integer.parseInt(hourStr),
                Integer.parseInt(minuteStr),
                Integer.parseInt(secondStr)
        );
        countDownView.setmMillisInFuture(currentTime);
        countDownView.start();
        countDownView.setTimeOverListener(new SnapUpCountDownTimerView.OnTimeOverListener() {
            @Override
            public void onTimeOver() {
                // Assumes the host is SecondKillActivity; any other host would fail this cast.
                SecondKillActivity activity= (SecondKillActivity) mActivity;
                if (activity != null){
                    activity.reloadData();
                }

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter=new SecondKillAdapter(getContext(),state);
        RecyclerAdapterWithHF wrapper = new RecyclerAdapterWithHF(adapter);
        // The header takes the wrapper's first position, so the countdown scrolls with the list.
        wrapper.addHeader(headerView);
        recyclerView.setAdapter(wrapper);


        //下拉刷新
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refreshing restarts at the first page before reloading.
                pageIndex = 1;
                ((SecondKillPresenter) getCurrentPresenter()).loadData();
            }
        });

        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The counter advances first, and a request is made only while it is within
                // totalPage.
                pageIndex++;
                if (pageIndex <= totalPage) {
                    ((SecondKillPresenter) getCurrentPresenter()).loadData();
                }
            }
        });
    }

    protected SecondKillPresenter createPresenter() {
        return new SecondKillPresenter();
    }

    @Override
    public void onNetworkDone() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getHostContext() {
        return getContext();
    }


    @Override
    public void onDataLoaded(SeckillGoodListResponse seckillList) {


        //加载刷新完毕 刷新 列表
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            // A finished request ends whichever indicator is active before its data is handled.
            refreshLayout.refreshComplete();
        }

        if (refreshLayout != null && refreshLayout.isLoadingMore()) {
            // The flag tells the layout whether another page remains; for example, page 2 of 3
            // keeps load-more available.
            refreshLayout.loadMoreComplete(pageIndex < totalPage);
        }

        if (seckillList != null && seckillList.getPager() != null) {
            totalPage = seckillList.getPager().getTotalPage();
            //添加数据
            List secondKillGoodsList = new ArrayList<>();
            // Copies the results array into a list and hands it to the adapter together with uuid
            // and the current page number.
            secondKillGoodsList.addAll(Arrays.asList(seckillList.getPager().getResults()));
            adapter.setData(secondKillGoodsList, uuid,pageIndex);
        }

        //根据总页数判断是否还有下一页
        if (pageIndex < totalPage && refreshLayout != null) {
            refreshLayout.setLoadMoreEnable(true);
        } else {
            if (refreshLayout != null) {
                refreshLayout.setLoadMoreEnable(false);
            }
        }

    }

    /**
     * Failure stops the indicators; a failed load-more steps pageIndex back so the page is requested again.
     */
    @Override
    public void showToast(String errMsg) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }

        if (refreshLayout != null && refreshLayout.isLoadingMore()) {
            pageIndex--;
            refreshLayout.loadMoreComplete(pageIndex < totalPage);
        }
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getPageIndex() {
        return pageIndex + "";
    }

    @Override
    public String getPageSize() {
        // Page size is fixed at 20 rows and, like the page index, is passed as text.
        return "20";
    }

    public void stopTimer(){
        // The null check covers a call made before initViews has created the countdown view.
        if (countDownView != null ){
            countDownView.stop();
        }
    }

}
