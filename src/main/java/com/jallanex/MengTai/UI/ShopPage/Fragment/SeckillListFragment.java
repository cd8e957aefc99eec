/*
 * Shows one paged, pull-to-refresh list of seckill goods under a countdown timer, configured from
 * the arguments that newInstance stores. fetchData reads the state, uuid and remaining
 * milliseconds from those arguments, labels and starts the countdown, sends the first list request
 * through SeckillListPresenter, and wires the refresh and load-more gestures. The getters expose
 * the uuid, the page counter and a fixed page size through the SeckillListView contract.
 * showGoodList and showToast end whichever gesture is pending and keep the shared page counter in
 * step with totalPage. When the countdown ends, the hosting SeckillActivity is asked to fetch its
 * data again.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.SeckillListAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.NoButterKnifeBaseFragment;
import com.jallanex.MengTai.Contract.shop.SeckillListView;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodListResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.SeckillActivity;
import com.jallanex.MengTai.presenter.shop.SeckillListPresenter;
import com.jallanex.SDK.UIKit.SnapUpCountDownTimerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeckillListFragment extends NoButterKnifeBaseFragment implements SeckillListView {

    @Override
    protected BasePresenter createPresenter() {
        return createSeckillListPresenter();
    }

    private RecyclerView recyclerView;
    private TextView timeStateText;
    private PtrClassicFrameLayout refreshLayout;
    private String state;
    private String uuid;
    private long currentTime;
    private SeckillListAdapter adapter;
    /**
     * One-based page counter. It is reset to 1 on refresh, raised by load-more, and lowered again
     * by showToast when a load-more fails.
     */
    private int page = 1;
    /**
     * Taken from the last response's pager and compared with the int page counter. It stays 0
     * until the first response arrives.
     */
    private double totalPage;

    private int millisPerSecond = 1000;
    private int millisPerMinute = millisPerSecond * 60;
    private int millisPerHour = millisPerMinute * 60;
    /**
     * 24 hours is 86,400,000 ms, which still fits in an int.
     */
    private int millisPerDay = millisPerHour * 24;

    private SnapUpCountDownTimerView countDownView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seckill_list;
    }

    /**
     * The values are read back in fetchData with getString and getLong under the same keys. time
     * is the remaining countdown in milliseconds.
     */
    public static SeckillListFragment newInstance(String param, String uuid, long time) {
        SeckillListFragment fragment = new SeckillListFragment();

        Bundle args = new Bundle();
        args.putCharSequence("state", param);
        args.putCharSequence("uuid", uuid);
        args.putLong("currentTime", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fetchData() {

        recyclerView = (RecyclerView) findView(R.id.rcv_seckill_list);
        countDownView = (SnapUpCountDownTimerView) findView(R.id.suv_seckill);
        timeStateText = (TextView) findView(R.id.tv_time_state);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.ptr_skill_list);
        uuid = getArguments().getString("uuid");
        currentTime = getArguments().getLong("currentTime");
        state = getArguments().getString("state");

        // "1" labels the timer as time until the end, "2" as time until the start, and "0" as
        // ended. Any other state leaves the layout's text unchanged.
        if ("1".equals(state)) {
            timeStateText.setText("距结束");

        } else if ("2".equals(state)) {
            timeStateText.setText("距开始");

        } else if ("0".equals(state)) {
            timeStateText.setText("已结束");
        }

        ((SeckillListPresenter) getPresenter()).requestGoodList();

        // A negative remaining time is clamped so the timer starts at zero instead of showing
        // negative fields.
        if (currentTime < 0) {
            currentTime = 0;
        }
        // Example: 90,061,001 ms gives day 1, totalHours 25, hour 1, minute 1, second 1 and 1
        // leftover ms.
        long day = currentTime / millisPerDay;    //所剩天数
        long totalHours = currentTime / millisPerHour;
        long hour = (currentTime - day * millisPerDay) / (millisPerHour);  //所剩小时数
        long minute = (currentTime - day * millisPerDay - hour * millisPerHour) / (millisPerMinute);  //所剩分钟数
        long second = (currentTime - day * millisPerDay - hour * millisPerHour - minute * millisPerMinute) / (millisPerSecond);  //所剩秒数
        long millMinute = currentTime - day * millisPerDay - hour * millisPerHour - minute * millisPerMinute - second * millisPerSecond;  //所剩毫秒数
        if (day < 10) {
            String.valueOf("0" + day);
        } else {
            String.valueOf(day);
        }
        // the countdown shows the total hours, not the hours within the day
        String minuteStr = "";
        if (totalHours < 10) {
            minuteStr = "0" + totalHours;
        } else {
            minuteStr = "" + totalHours;
        }
        String millMinuteStr = "";
        if (minute < 10) {
            millMinuteStr = "0" + minute;
        } else {
            millMinuteStr = "" + minute;
        }
        String millsSecond = "";
        if (second < 10) {
            millsSecond = "0" + second;
        } else {
            millsSecond = "" + second;
        }
        // The timer gets total hours rather than hours within the day, so the example shows
        // 25:01:01.
        countDownView.setTime(Integer.parseInt(minuteStr), Integer.parseInt(millMinuteStr), Integer.parseInt(millsSecond));
        countDownView.setmMillisInFuture(currentTime);
        countDownView.start();

        countDownView.setTimeOverListener(new SnapUpCountDownTimerView.OnTimeOverListener() {
            @Override
            public void onTimeOver() {
                // The cast requires the host activity to be a SeckillActivity. Any other host
                // throws ClassCastException when time runs out.
                SeckillActivity activity = (SeckillActivity) context;
                if (activity != null) {
                    activity.fetchData();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SeckillListAdapter(getContext(), state);
        // The wrapper adds header and footer support, which the load-more footer of
        // PtrClassicFrameLayout relies on.
        RecyclerAdapterWithHF wrapperAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page is reset before the request so that getPageNumber reports "1" to the
                // presenter.
                page = 1;
                ((SeckillListPresenter) getPresenter()).requestGoodList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The presenter reads the raised value through getPageNumber. With totalPage 3 and
                // page 2, page 3 is requested. Beyond totalPage, no request is sent.
                page++;
                if (page <= totalPage) {
                    ((SeckillListPresenter) getPresenter()).requestGoodList();
                }
            }
        });
    }

    protected SeckillListPresenter createSeckillListPresenter() {
        return new SeckillListPresenter();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // msg is ignored. On a failed load-more the counter is stepped back so the next attempt
        // asks for the same page again.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }

        if (refreshLayout != null && refreshLayout.isLoadingMore()) {
            page--;
            refreshLayout.loadMoreComplete(page < totalPage);
        }
    }

    @Override
    public void showGoodList(SeckillGoodListResponse response) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }

        // This runs before totalPage is replaced below, so it compares against the previous
        // response's page count.
        if (refreshLayout != null && refreshLayout.isLoadingMore()) {
            refreshLayout.loadMoreComplete(page < totalPage);
        }

        if (response != null && response.getPager() != null) {
            this.totalPage = response.getPager().getTotalPage();
            // The results array is copied into a list. page is passed along with it.
            List models = new ArrayList<>();
            models.addAll(Arrays.asList(response.getPager().getResults()));
            adapter.loadGoods(models, uuid, page);
        }

        // Load-more stays on only while pages remain. For example, page 1 with totalPage 1 turns
        // it off.
        if (page < totalPage) {
            if (refreshLayout != null) {
                refreshLayout.setLoadMoreEnable(true);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setLoadMoreEnable(false);
            }
        }
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getPageNumber() {
        return String.valueOf(page);
    }

    @Override
    public String getPageSize() {
        return "20";
    }

    /**
     * countDownView is only assigned in fetchData, so the null check covers calls made before the
     * views exist.
     */
    public void cancelCountDown(){
        if(countDownView!=null){
            countDownView.cancel();
        }
    }
}
