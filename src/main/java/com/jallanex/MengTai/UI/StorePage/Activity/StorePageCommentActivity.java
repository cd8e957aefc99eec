/*
 * Runs as the view of StoreCommentPresenter. Every fetch goes through loadComments(storeUuid,
 * appraiseType, page), and each answer comes back to showComments. showComments records the page
 * number and the total page count, refreshes the tab counts and hands the page to the list
 * adapter. Page 1 replaces what the list holds and any higher page is appended, so a tab switch
 * starts again at page 1. The scroll listener asks for page + 1 only while page is below
 * totalPage, so storeUuid, appraiseType, page and totalPage are the state these calls share.
 */
package com.jallanex.MengTai.UI.StorePage.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.Adapter.StorePage.StorePageCommentAdapter;
import com.jallanex.MengTai.Adapter.StorePage.StorePageSunCommentAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailCommentResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageSunCommentViewHolder;
import com.jallanex.MengTai.presenter.shop.StoreCommentPresenter;
import com.jallanex.MengTai.view.shop.StoreCommentView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店评价: a store's comments under the tabs all, good, middle, bad and with pictures, each tab
 * with its count; a page more loads when the list is scrolled to its end.
 */
public class StorePageCommentActivity extends BaseActivity<StoreCommentPresenter<StoreCommentView>> implements StoreCommentView {

    private String storeUuid;
    /**
     * The tab position of the current filter, sent to the server as the appraise type; loadData
     * opens with 0, the first tab.
     */
    private int appraiseType = 0;
    /**
     * page is the last page shown and totalPage is the count the server last reported; together
     * they decide whether scrolling loads more.
     */
    private int page = 1;
    private int totalPage = 1;
    private StorePageCommentAdapter tabAdapter;
    private CommentListAdapter listAdapter;

    public static void start(Context context, String storeUuid) {
        Intent intent = new Intent(context, StorePageCommentActivity.class);
        intent.putExtra("storeUuid", storeUuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_page_comment;
    }

    @Override
    protected StoreCommentPresenter<StoreCommentView> createPresenter() {
        return new StoreCommentPresenter<>();
    }

    @Override
    public void initView() {
        storeUuid = getIntent().getStringExtra("storeUuid");

        RecyclerView tabList = (RecyclerView) findViewById(R.id.rcv_store_comment_tab);
        tabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new StorePageCommentAdapter(this);
        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnTabClickListener(new StorePageCommentAdapter.OnCommentTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                // The tab's position doubles as the appraise type, and page 1 is requested so the
                // adapter drops the previous tab's rows.
                appraiseType = position;
                presenter.loadComments(storeUuid, appraiseType, 1);
            }
        });

        final RecyclerView commentList = (RecyclerView) findViewById(R.id.rcv_store_comment);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new CommentListAdapter(this);
        commentList.setAdapter(listAdapter);
        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling has stopped, the list cannot scroll further down and
                // pages remain; with page 2 of 3 shown, page 3 is requested, and at 3 of 3 nothing
                // is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && page < totalPage) {
                    presenter.loadComments(storeUuid, appraiseType, page + 1);
                }
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadComments(storeUuid, appraiseType, 1);
    }

    @Override
    public void showComments(StorePageDetailCommentResponse response, int page) {
        this.page = page;
        // With no result list the count falls back to 1, which stops any further paging.
        totalPage = response.getReList() == null ? 1 : response.getReList().getTotalPage();
        tabAdapter.setAppraiseModel(response.getSamModel());
        listAdapter.addPage(response, page);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Every comment of the pages loaded so far, each bound as the store page binds its first two.
     * The rows open nothing, since this is the screen they open.
     */
    static class CommentListAdapter extends StorePageSunCommentAdapter {

        private List<StorePageDetailCommentResponse> pages = new ArrayList<>();

        CommentListAdapter(Context context) {
            super(context, null);
        }

        void addPage(StorePageDetailCommentResponse response, int page) {
            // Page 1 starts a fresh list, whether it comes from the first load or from a tab
            // change.
            if (page == 1) {
                pages.clear();
            }
            // Only pages with results are kept, so the loops below read their results without a
            // null check; the list is still refreshed when a page is dropped.
            if (response.getReList() != null && response.getReList().getResults() != null) {
                pages.add(response);
            }
            notifyDataSetChanged();
        }

        @Override
        public void bindViewHolder(StorePageSunCommentViewHolder holder, int position) {
            // Walks the pages in order, subtracting each page's size until the row falls inside
            // one; with pages of 10 and 10 rows, position 13 skips the first page and binds row 3
            // of the second.
            for (StorePageDetailCommentResponse response : pages) {
                int size = response.getReList().getResults().length;
                if (position < size) {
                    // The base adapter binds from its single response, so it is pointed at the
                    // page holding this row before binding.
                    setResponse(response);
                    super.bindViewHolder(holder, position);
                    holder.getCommentLayout().setOnClickListener(null);
                    return;
                }
                position -= size;
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the sum of every kept page's results, and 0 when nothing is loaded.
            int count = 0;
            for (StorePageDetailCommentResponse response : pages) {
                count += response.getReList().getResults().length;
            }
            return count;
        }
    }
}
