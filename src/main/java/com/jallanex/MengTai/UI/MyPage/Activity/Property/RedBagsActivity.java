/*
 * Shows the red-packet balance and records, loaded page by page through RedBagsPresenter. initData
 * asks for page 1, a pull resets to page 1 and load-more advances currentPage. showRedBags sets
 * the balance on every page and keeps the pages loaded so far in records. It clears records on
 * page 1, appends each page's results, and hands the whole list to the adapter again.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.Property.RedBagRecordAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResultModel;
import com.jallanex.MengTai.Presenter.Mine.RedBagsPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.View.Mine.RedBagsView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 我的红包: the red-packet balance and its records, refreshed by a pull and paged by load-more.
 */
public class RedBagsActivity extends BaseActivity implements RedBagsView {

    private TextView tvBalance;
    private PtrClassicFrameLayout ptrRedBags;
    private RedBagRecordAdapter adapter;
    /**
     * Every record loaded so far, in page order. The adapter gets this same list after each page.
     */
    private ArrayList<RedBagsResultModel> records = new ArrayList<>();
    /**
     * 1-based page last asked for. showRedBags reads it to decide whether to clear records.
     */
    private int currentPage = 1;

    @Override
    protected BasePresenter createPresenter() {
        return new RedBagsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_bags;
    }

    @Override
    public void initView() {
        tvBalance = (TextView) findViewById(R.id.tv_red_bags_balance);
        ptrRedBags = (PtrClassicFrameLayout) findViewById(R.id.ptr_red_bags);
        RecyclerView rvRedBags = (RecyclerView) findViewById(R.id.rv_red_bags);
        rvRedBags.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedBagRecordAdapter(this);
        rvRedBags.setAdapter(new RecyclerAdapterWithHF(adapter));
        ptrRedBags.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                ((RedBagsPresenter) presenter).loadRedBags(currentPage);
            }
        });
        ptrRedBags.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                currentPage++;
                ((RedBagsPresenter) presenter).loadRedBags(currentPage);
            }
        });
    }

    @Override
    public void initData() {
        ((RedBagsPresenter) presenter).loadRedBags(currentPage);
    }

    @Override
    public void showRedBags(RedBagsResponse response) {
        // The balance text is parsed and shown with two decimals, so "12.5" shows as "12.50". A
        // value that isn't a number makes parseDouble throw.
        tvBalance.setText(String.format("%.2f", Double.parseDouble(response.getAccountRedBlance())));
        if (currentPage == 1) {
            // Clearing on page 1 makes a refresh replace the records instead of adding a second
            // copy.
            records.clear();
            ptrRedBags.refreshComplete();
        }
        Collections.addAll(records, response.getPager().getResults());
        adapter.setRecords(records);
        // Load-more stays on while pages remain. With totalPage 2, page 1 passes true and page 2
        // passes false.
        ptrRedBags.loadMoreComplete(currentPage < response.getPager().getTotalPage());
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
