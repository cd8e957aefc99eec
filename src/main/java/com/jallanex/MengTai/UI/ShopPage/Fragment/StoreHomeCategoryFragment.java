/*
 * Lists a store's categories in a two-column grid inside a header-pager page and loads them once,
 * the first time the page is visible. The presenter comes from createPresenter. setUserVisibleHint
 * makes the single request only when the view exists, the page is visible and storeUuid is
 * non-empty. setupViews replays the current hint to catch a visibility change that came earlier.
 * Loading calls cast the host to StoreHomeActivity, so the fragment must live in that activity.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopPage.CategoryAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.StoreHomeCategoryView;
import com.jallanex.MengTai.Model.ShopPage.GetShopCategoryResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.presenter.StoreCategoryPresenter;
import com.jallanex.SDK.UIKit.HeaderViewPager.ScrollHelper;
import com.jallanex.SDK.Utils.ToastUtil;

public class StoreHomeCategoryFragment extends BaseFragment implements
        StoreHomeCategoryView, ScrollHelper.ScrollableChild {

    @BindView(R.id.rv_store_home_category)
    RecyclerView mRecyclerView;

    private CategoryAdapter categoryAdapter;
    private String storeUuid;

    /**
     * Turns false after the one request and is never reset, so later visibility changes do not
     * reload.
     */
    private boolean isFirstLoad = true;
    /**
     * Set in setupViews so the hint handler knows mRecyclerView and categoryAdapter exist.
     */
    private boolean viewCreated = false;

    @Override
    protected BasePresenter createPresenter() {
        return createStoreCategoryPresenter();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {
        ((StoreHomeActivity)getActivity()).showProgress();
    }

    @Override
    public void hideLoading() {
        ((StoreHomeActivity)getActivity()).hideProgress();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    /**
     * Protected factory, so a subclass can supply another presenter through createPresenter.
     */
    protected StoreCategoryPresenter createStoreCategoryPresenter() {
        return new StoreCategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home_category;
    }

    @Override
    protected void setupViews(View contentView) {
        super.setupViews(contentView);
        viewCreated = true;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        categoryAdapter = new CategoryAdapter(getActivity(), new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(String categoryUuid) {
                // type:分类
                Intent intent2 = new Intent(getActivity(), GoodListActivity.class);
                // 12 is the type this screen sends to GoodListActivity for goods of one category
                // in the current store.
                intent2.putExtra("type", 12);
                intent2.putExtra("categoryUuid", categoryUuid);
                intent2.putExtra("storeUuid", storeUuid);
                startActivity(intent2);
            }
        });
        mRecyclerView.setAdapter(categoryAdapter);
        // A visibility hint that arrived before the view existed was ignored because viewCreated
        // was false. This call repeats the current hint, so the first load happens now if the page is visible.
        setUserVisibleHint(getUserVisibleHint());
    }

    // Loads the categories once, after the view exists and the page is visible.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a true hint before setupViews is skipped because viewCreated is false, and
        // setupViews then replays true and loads. If storeUuid is empty, isFirstLoad stays true,
        // so a later hint can still load once the uuid is set.
        if (isFirstLoad && viewCreated && isVisibleToUser && !TextUtils.isEmpty(storeUuid)) {
            ((StoreCategoryPresenter) presenter).loadStoreCategory(storeUuid);
            // Cleared only after the request is issued, so skipped calls leave the load pending.
            isFirstLoad = false;
        }
    }

    @Override
    public View getScrollableView() {
        // Hands the grid to ScrollHelper so the header pager can follow this list's scrolling.
        return mRecyclerView;
    }

    @Override
    public void showCategories(GetShopCategoryResponse response) {
        // Replaces the adapter's data with the categories from the response.
        categoryAdapter.setCategories(response.getCategorys());
    }

    public void setStoreUuid(String storeUuid) {
        // Setting the uuid does not trigger a load by itself; the next visibility hint does.
        this.storeUuid = storeUuid;
    }
}
