/*
 * Lists group-buy goods in a two-column grid under a strip of categories, 20 goods to a page.
 * newInstance stores the category id and the category array; the adapter gets the array once, and
 * showGoods adds each page of goods as it arrives. The refresh handler, the load-more listener and
 * showGoods share page and totalPage. Refresh resets page to 1, load more advances it before
 * calling the presenter, and showGoods reads the new total to decide whether more pages remain.
 * The view getters give out the category, the page and the page size as strings, and always an
 * empty keyword.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.FightGroupListAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.FightSearchView;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateModel;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsGoodResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.ShopPage.FightSearchPresenter;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * A page of the group-buy channel: the categories on top (each opens the goods of its category)
 * and the group-buy goods of the page's category ("" for all), a page at a time.
 */
public class FightGroupsListFragment extends BaseFragment implements FightSearchView {

    /**
     * A value of "" lists the goods of every category.
     */
    private String categoryUuid;
    private FightGroupsCateModel[] cateModels;
    private int page = 1;
    private int totalPage = 1;
    private FightGroupListAdapter adapter;
    private PtrClassicFrameLayout refreshLayout;

    public static FightGroupsListFragment newInstance(String categoryUuid, FightGroupsCateModel[] cateModels) {
        FightGroupsListFragment fragment = new FightGroupsListFragment();
        Bundle args = new Bundle();
        args.putString("categoryUuid", categoryUuid);
        args.putSerializable("cateModels", cateModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fight_groups_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new FightSearchPresenter();
    }

    @Override
    protected void initData(Bundle arguments) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        categoryUuid = arguments.getString("categoryUuid");
        cateModels = (FightGroupsCateModel[]) arguments.getSerializable("cateModels");
    }

    @Override
    protected void setupViews(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_fight_groups_list);
        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_fight_groups_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == FightGroupListAdapter.TYPE_CATEGORY ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FightGroupListAdapter(getActivity(), "");
        adapter.setCateModels(cateModels);
        recyclerView.setAdapter(adapter);
        // Load more stays off until the first answer reports how many pages there are.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to the first page before reloading, so getPage returns "1" and showGoods
                // treats the answer as a fresh first page.
                page = 1;
                ((FightSearchPresenter) presenter).loadGoods();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // A request goes out only while pages remain. page is advanced first, so getPage
                // already returns the new number when loadGoods runs.
                if (page < totalPage) {
                    page++;
                    ((FightSearchPresenter) presenter).loadGoods();
                }
            }
        });
        ((FightSearchPresenter) presenter).loadGoods();
    }

    @Override
    public void showGoods(FightGroupsGoodResponse response) {
        // With a total of 3, page 1 ends the refresh and turns load more on, page 2 calls
        // loadMoreComplete(true), and page 3 calls loadMoreComplete(false) and turns load more
        // off.
        totalPage = response.getPager().getTotalPage();
        // The first page ends the pull-to-refresh animation. Later pages end the load-more footer,
        // telling it whether more pages follow.
        if (page == 1) {
            refreshLayout.refreshComplete();
        } else {
            refreshLayout.loadMoreComplete(page < totalPage);
        }
        // A page with null results leaves the grid as it was, but still updates totalPage and the
        // load-more switch below.
        if (response.getPager().getResults() != null) {
            // The page number is passed to the adapter along with the results.
            adapter.addGoods(response.getPager().getResults(), page);
        }
        refreshLayout.setLoadMoreEnable(page < totalPage);
    }

    @Override
    public String getCategoryUuid() {
        return categoryUuid;
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public String getPage() {
        return String.valueOf(page);
    }

    @Override
    public String getPageSize() {
        // The page size is fixed at 20 for every request.
        return "20";
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    /**
     * Both loading hooks are empty; only the refresh layout's own indicators show progress.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
