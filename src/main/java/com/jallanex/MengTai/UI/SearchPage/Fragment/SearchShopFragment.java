/*
 * Shows paged store search results for the search key carried in a serializable "searchCondition"
 * argument. The first request waits until setupViews has run and the fragment is visible; then
 * lazyLoad inflates the ViewStub, wires the list and refresh views, and asks SearchShopPresenter
 * for page 1. Pull-to-refresh, the store page's result and load-more all share the page counter
 * and call searchStores with the page and a fixed size of 20. Responses come back through
 * showStoreList, which replaces or appends rows depending on that counter and sets totalPages,
 * which load-more checks. Loading indicators and popup state are forwarded to the host activity,
 * which is cast to SearchListActivity.
 */
package com.jallanex.MengTai.UI.SearchPage.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.ShopPage.ShopFilterAdapter;
import com.jallanex.MengTai.Adapter.recycler.SearchStoreAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.presenter.search.SearchShopPresenter;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreModel;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreModelResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchListActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.view.search.SearchShopView;
import com.jallanex.SDK.Utils.ToastUtil;

public class SearchShopFragment extends BaseFragment implements View.OnClickListener, SearchShopView {

    @BindView(R.id.stub_search_shop)
    ViewStub mViewStub;

    @BindView(R.id.iv_search_shop)
    ImageView mImageView;

    private TextView saleLabel;
    private ImageView saleIcon;
    private TextView commentLabel;
    private TextView conditionLabel;
    private ImageView conditionIcon;
    private RecyclerView storeListView;
    private SearchCondition searchCondition;
    private PtrClassicFrameLayout refreshLayout;

    private SearchStoreAdapter storeAdapter;
    private PopupWindow conditionPopup;
    /**
     * Kept as a string because searchStores takes both page and size as strings.
     */
    private final String pageSize = "20";
    /**
     * This flag and the two below gate lazyLoad; needLoad makes the first load happen once.
     */
    private boolean viewCreated = false;
    private boolean needLoad = true;
    private boolean userVisible = false;
    /**
     * One-based page shared by refresh, load-more and showStoreList; 1 means replace the list and
     * anything higher means append.
     */
    private int page = 1;
    /**
     * Only a starting value: load-more stays off until the first response overwrites this.
     */
    private int totalPages = 2;

    protected SearchShopPresenter newPresenter() {
        return new SearchShopPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    protected void setupViews(View parent) {
        super.setupViews(parent);
        // setUserVisibleHint can arrive before the view exists, so lazyLoad checks this flag
        // before touching the views.
        viewCreated = true;
        // The arguments must hold "searchCondition"; every later request reads its search key.
        searchCondition = (SearchCondition) getArguments().getSerializable("searchCondition");
    }

    // Loads the first page only once, after the view exists and the fragment is visible.
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // needLoad is cleared after the first pass because a ViewStub can be inflated only once.
        if (needLoad && viewCreated && userVisible) {
            initViews();
            // Hides the placeholder image once results are requested.
            mImageView.setVisibility(View.GONE);
            ((SearchShopPresenter) presenter).searchStores(searchCondition.getSearchKey(), String.valueOf(page), pageSize);
            needLoad = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 is the request code used when a store row opens StoreHomeActivity; the store
        // page can ask for a reload with the "invalidate" extra.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("invalidate", false)) {
                // Back to page 1 so showStoreList replaces the list instead of appending.
                page = 1;
                ((SearchShopPresenter) presenter).searchStores(searchCondition.getSearchKey(), String.valueOf(page), pageSize);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility and then retries the deferred first load.
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    private void initViews() {
        // The stubbed views exist only after inflate, so the findView lookups must follow it.
        mViewStub.inflate();
        saleLabel = (TextView) findView(R.id.tv_search_shop_sale);
        saleIcon = (ImageView) findView(R.id.iv_search_shop_sale);
        commentLabel = (TextView) findView(R.id.tv_search_shop_comment);
        conditionLabel = (TextView) findView(R.id.tv_search_shop_condition);
        conditionIcon = (ImageView) findView(R.id.iv_search_shop_condition);
        storeListView = (RecyclerView) findView(R.id.rv_search_shop);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.ptr_search_shop);

        storeListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_1dp_default_color));
        storeListView.addItemDecoration(divider);

        storeAdapter = new SearchStoreAdapter(getActivity(), new SearchStoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(String storeId) {
                Intent intent = new Intent(SearchShopFragment.this.getActivity(), StoreHomeActivity.class);
                intent.putExtra("store_id", storeId);
                startActivityForResult(intent, 10);
            }
        });
        // Wrapped in RecyclerAdapterWithHF so the refresh layout can attach its load-more footer.
        RecyclerAdapterWithHF wrapperAdapter = new RecyclerAdapterWithHF(storeAdapter);
        storeListView.setAdapter(wrapperAdapter);

        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Load-more stays off until showStoreList sees more than one page.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                ((SearchShopPresenter) presenter).searchStores(searchCondition.getSearchKey(), String.valueOf(page), pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page advances before the bound check; for example, with totalPages 3, page 2
                // becomes 3 and is requested, and its response calls loadMoreComplete(3 > 3),
                // which turns load-more off.
                page += 1;
                if (page <= totalPages) {
                    ((SearchShopPresenter) presenter).searchStores(searchCondition.getSearchKey(), String.valueOf(page), pageSize);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    /**
     * Returns the sale and comment sort labels to unselected and the sale icon to its default
     * image.
     */
    private void resetSortState() {
        saleLabel.setSelected(false);
        commentLabel.setSelected(false);
        saleIcon.setImageResource(R.mipmap.icon_sort_default);
    }

    /**
     * Fills the filter popup content with six filter rows; confirm closes the popup and marks the
     * condition label and icon as selected.
     */
    private void setupConditionView(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_store_all_condition);
        TextView resetButton = (TextView) contentView.findViewById(R.id.tv_store_all_condition_reset);
        TextView confirmButton = (TextView) contentView.findViewById(R.id.tv_store_all_condition_confirm);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
                conditionLabel.setSelected(true);
                conditionIcon.setSelected(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ShopFilterAdapter conditionAdapter = new ShopFilterAdapter(getActivity());
        conditionAdapter.resetItems(6);
        recyclerView.setAdapter(conditionAdapter);
    }

    /**
     * The popup is dropped after dismissal so the next showPopup builds a new one; its dismiss
     * listener tells the activity it is closed.
     */
    public void dismissPopup() {
        if (conditionPopup != null && conditionPopup.isShowing()) {
            conditionPopup.dismiss();
            conditionPopup = null;
        }
    }

    /**
     * Builds a fresh popup each time, full height on the right edge of the window; the background
     * drawable with outside-touchable lets a tap outside close it.
     */
    private void showPopup(View contentView) {
        conditionPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        conditionPopup.setBackgroundDrawable(new BitmapDrawable());
        conditionPopup.setTouchable(true);
        conditionPopup.setFocusable(true);
        conditionPopup.setOutsideTouchable(true);
        conditionPopup.setAnimationStyle(R.style.PopupRight);
        conditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((SearchListActivity) getActivity()).setPopupShown(false);
            }
        });
        conditionPopup.showAtLocation(storeListView, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void showLoading() {
        ((SearchListActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((SearchListActivity) getActivity()).hideLoading();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    /**
     * For example, with totalPages 5, page 1 replaces the rows and enables load-more, and page 5
     * appends and calls loadMoreComplete(false) to stop further loads.
     */
    @Override
    public void showStoreList(SearchStoreModelResponse response) {
        totalPages = response.getWm().getTotalPage();
        SearchStoreModel[] storeList = response.getStoreList();
        if (page > 1) {
            refreshLayout.loadMoreComplete(totalPages > page);
            storeAdapter.appendStores(storeList);
        } else {
            refreshLayout.refreshComplete();
            storeAdapter.setStores(storeList);
            refreshLayout.setLoadMoreEnable(totalPages > page);
        }
    }
}
