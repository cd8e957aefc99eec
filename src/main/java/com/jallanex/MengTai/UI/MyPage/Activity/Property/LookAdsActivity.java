/*
 * Lists the ads to watch, page by page, through LookAdsPresenter, which answers in showLookAdsList
 * and drives the loading dialog. One page number, currentPage, is shared by the pull-to-refresh
 * handler, the load-more listener and onResume. Each of them sets or advances it before asking for
 * that page. showLookAdsList reads it back to choose between replacing the list with the balance
 * and appending to it.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.Property.AdListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.LookAdsListModel;
import com.jallanex.MengTai.Model.Mine.LookAdsListResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.lookads.LookAdsPresenter;
import com.jallanex.MengTai.mine.lookads.LookAdsView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 看广告: the ads to watch, with the views each has left and the small change their rewards go
 * to; an ad plays in its web page. The list reloads each time the page shows, so a reward had
 * shows at once.
 */
public class LookAdsActivity extends BaseActivity implements LookAdsView {

    private PtrClassicFrameLayout ptrLookAds;
    private AdListAdapter adapter;
    /**
     * 1-based number of the page last asked for. showLookAdsList takes the answer to be this page,
     * so it has to be set before loadAds is called.
     */
    private int currentPage = 1;

    @Override
    protected BasePresenter createPresenter() {
        return new LookAdsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_ads;
    }

    @Override
    public void initView() {
        ptrLookAds = (PtrClassicFrameLayout) findViewById(R.id.ptr_look_ads);
        RecyclerView rvLookAds = (RecyclerView) findViewById(R.id.rv_look_ads);
        rvLookAds.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdListAdapter(this);
        // The adapter is wrapped in the library's header/footer adapter so the pull frame can add
        // its load-more footer to the list.
        rvLookAds.setAdapter(new RecyclerAdapterWithHF(adapter));
        ptrLookAds.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                ((LookAdsPresenter) presenter).loadAds(currentPage);
            }
        });
        ptrLookAds.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advances before asking: from page 2 it asks for page 3, which showLookAdsList
                // then appends.
                currentPage++;
                ((LookAdsPresenter) presenter).loadAds(currentPage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the page starts again at page 1, so the list and the balance are replaced
        // rather than appended, whatever page had been reached.
        currentPage = 1;
        ((LookAdsPresenter) presenter).loadAds(currentPage);
    }

    @Override
    public void showLookAdsList(LookAdsListResponse response) {
        ArrayList<LookAdsListModel> ads = new ArrayList<>(Arrays.asList(response.getPager().getResults()));
        if (currentPage == 1) {
            // Only page 1 carries the balance into the adapter and ends the pull refresh. Later
            // pages just add their ads.
            adapter.updateAds(ads, response.getBalance());
            ptrLookAds.refreshComplete();
        } else {
            adapter.appendAds(ads);
        }
        // Passing true keeps load-more on. With totalPage 3, pages 1 and 2 pass true and page 3
        // passes false. With totalPage 0 or 1, page 1 already turns it off.
        ptrLookAds.loadMoreComplete(currentPage < response.getPager().getTotalPage());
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
