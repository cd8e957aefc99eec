/*
 * Lists award winnings in a two-column grid, with pull-to-refresh and load-more paging driven by
 * AwardWinningPresenter. currentPage is shared state: refresh resets it to 1, load-more increments
 * it before the request, and showAwardList and showMessage read it to decide between replacing and
 * appending. showMessage also rolls it back after a failed later page. totalPages from each
 * response decides whether load-more stays enabled. initData sets up the grid and adapter and then
 * requests page 1, so it needs the bound views.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.Property.AwardWinningAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.AwardWinningListModel;
import com.jallanex.MengTai.Model.Mine.AwardWinningListResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.AboutUsActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Presenter.Mine.AwardWinningPresenter;
import com.jallanex.MengTai.View.Mine.lookads.IAwardWinningView;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

public class AwardWinningActivity extends BaseActivity implements IAwardWinningView {
    private Context context = this;

    private AwardWinningAdapter adapter;
    /**
     * Backing list handed to the adapter; it builds up every loaded page and is cleared when page
     * 1 arrives.
     */
    private ArrayList<AwardWinningListModel> awardList = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Total page count from the latest response with a pager; it stays 0 until such a response
     * arrives.
     */
    private int totalPages;
    @BindView(R.id.ptr_award_winning)PtrClassicFrameLayout ptr_award_winning;
    @BindView(R.id.rcv_award_winning)RecyclerView rcv_award_winning;
    @BindView(R.id.iv_text)ImageView iv_text;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_winning_list;
    }

    @Override
    public void initViews() {
        ptr_award_winning.setLastUpdateTimeRelateObject(this);
        ptr_award_winning.setPtrHandler(new PtrDefaultHandler() {
            // Refresh is only allowed when the content is scrolled to its top, so pulling mid-list
            // scrolls instead.
            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage =1;
                ((AwardWinningPresenter) presenter).loadAwardList(currentPage);
            }
        });
        ptr_award_winning.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; if that request fails, showMessage
                // steps it back so the next load-more asks for the same page again.
                currentPage++;
                ((AwardWinningPresenter) presenter).loadAwardList(currentPage);
            }
        });

        iv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtil.startActivityWithExtra(AwardWinningActivity.this, AboutUsActivity.class, "type", 103);
            }
        });
    }

    @Override
    public void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no items every position spans both columns, so whatever shows while the
                // list is empty fills the row; once items exist each takes one column, two per
                // row.
                return awardList.size() == 0 ? 2 : 1;
            }
        });
        rcv_award_winning.setLayoutManager(gridLayoutManager);
        // Adds 10dp of top and right padding, converted to pixels for this screen's density.
        rcv_award_winning.setPadding(0, DensityUtils.dip2px(10, this), DensityUtils.dip2px(10, this), 0);
        rcv_award_winning.setNestedScrollingEnabled(false);
        adapter = new AwardWinningAdapter(this);
        RecyclerAdapterWithHF mAdapter =new RecyclerAdapterWithHF(adapter);
        rcv_award_winning.setAdapter(mAdapter);

        ((AwardWinningPresenter) presenter).loadAwardList(currentPage);
    }

    @Override
    public void initListeners() {

    }

    protected AwardWinningPresenter newPresenter() {
        return new AwardWinningPresenter();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        // A failed first page empties the list and stops the refresh indicator. A failed later
        // page steps currentPage back: a failed load of page 3 returns it to 2, so the next
        // load-more retries page 3.
        if (currentPage ==1){
            awardList.clear();
            if (ptr_award_winning != null){
                ptr_award_winning.refreshComplete();
            }
        }else {
            currentPage--;
            if (ptr_award_winning != null){
                ptr_award_winning.loadMoreComplete(true);
            }
        }
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showAwardList(AwardWinningListResponse response) {
        // Ends whichever indicator started the request: refresh for page 1, load-more for later
        // pages.
        if (currentPage ==1){
            awardList.clear();
            if (ptr_award_winning != null){
                ptr_award_winning.refreshComplete();
            }
        }else {
            if (ptr_award_winning != null){
                ptr_award_winning.loadMoreComplete(true);
            }
        }

        // A response without a pager leaves the list and totalPages as they were.
        if (response.getPager() != null){
            AwardWinningListModel[] array = response.getPager().getResults();
            totalPages = response.getPager().getTotalPage();
            // A non-empty page is appended to awardList, which was already cleared when on page 1.
            // An empty later page leaves the earlier pages in place.
            if (array != null && array.length != 0){
                Collections.addAll(awardList, array);
                adapter.setAwards(awardList);
            }else {
                if (currentPage == 1) awardList.clear();
                adapter.setAwards(awardList);
            }
        }

        // Load-more stays on only while pages remain: with totalPages 5, page 4 enables it and
        // page 5 disables it, and a totalPages of 0 disables it.
        if (currentPage < totalPages){
            if (ptr_award_winning != null){
                ptr_award_winning.setLoadMoreEnable(true);
            }
        }else {
            if (ptr_award_winning != null){
                ptr_award_winning.setLoadMoreEnable(false);
            }
        }
    }
}
