/*
 * Shows one paged list of favourites, either products or shops as chosen by the type argument,
 * inside a pull-to-refresh frame with load-more. Refresh and load-more adjust page and call
 * loadData, which asks CollectionPresenter for a 10-item page. Results come back through
 * onProductsLoaded, onShopsLoaded, showError and the delete callbacks, which end the frame's
 * indicators, replace or append adapter items and switch load-more on or off by comparing page
 * with totalPage. The hosting CollectionActivity, to which getActivity() and context are cast,
 * drives edit mode, select-all and deletion, and receives loading and empty-state updates.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.CollectionFragmentView;
import com.jallanex.MengTai.Adapter.MyPage.CollectionGoodAdapter;
import com.jallanex.MengTai.Adapter.MyPage.StoreFavoriteAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.GoodCollectionListResponse;
import com.jallanex.MengTai.Model.Mine.ProductFavoriteAppInteractiveModel;
import com.jallanex.MengTai.Model.Mine.ShopCollectionResponse;
import com.jallanex.MengTai.Model.Mine.StoreFavoriteModel;
import com.jallanex.MengTai.Presenter.Mine.CollectionPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.CollectionActivity;
import com.jallanex.MengTai.Views.Mine.Collection.CollectionPresenterView;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionListFragment extends BaseFragment implements CollectionFragmentView, CollectionPresenterView {

    /**
     * setupViews creates only the adapter that matches type and leaves the other null, so the
     * methods below choose between them by type.
     */
    private CollectionGoodAdapter productAdapter;
    private StoreFavoriteAdapter shopAdapter;
    /**
     * Wraps whichever adapter was created and is what the RecyclerView actually holds.
     */
    private RecyclerAdapterWithHF wrapperAdapter;

    @BindView(R.id.rv_collection)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_collection)
    PtrClassicFrameLayout ptr_collection;

    /**
     * page is the 1-based page last requested; totalPage is overwritten by each response and
     * decides whether load-more may run.
     */
    private int type;
    private int page = 1;
    private int totalPage = 1;

    private AlertView alertView;
    private CollectionPresenter collectionPresenter = new CollectionPresenter(this);
    /**
     * Stays 999 until the first product or shop response replaces it with the server's total.
     */
    private int totalNum = 999;

    /**
     * The type goes into the arguments bundle under "type" so that setupViews can read it back.
     */
    public static CollectionListFragment newInstance(int type) {
        CollectionListFragment collectionListFragment = new CollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectionListFragment.setArguments(bundle);
        return collectionListFragment;
    }

    /**
     * The base-class presenter hook is not used; requests go through collectionPresenter, which is
     * built with this fragment as its view when the fragment is constructed.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_list;
    }

    @Override
    protected void setupViews(View view) {
        // Without a "type" argument the fragment falls back to the product list.
        type = getArguments().getInt("type", CollectionActivity.TYPE_PRODUCT);
        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A type that is neither constant creates no adapter, and the RecyclerView is then left
        // without one.
        if (type == CollectionActivity.TYPE_PRODUCT) {
            productAdapter = new CollectionGoodAdapter(getActivity());
            productAdapter.setSelectListener(new CollectionGoodAdapter.CollectionSelectListener() {
                @Override
                public void onUuidClicked(final String uuid) {
                    // Each product row's cancel action asks for confirmation first; only the
                    // single confirm button sends the cancellation for that row's uuid.
                    alertView = new AlertView("取消关注", "真的不爱我了吗？", "否，依然爱你",
                            new String[]{"是，不爱了"}, null, getActivity(),
                            AlertView.Style.Alert, new AlertItemListener() {
                        @Override
                        public void onItemClick(Object obj, int position) {
                            // Position -1 only closes the dialog, position 0 closes it and sends
                            // the cancel request, and any other position leaves it open.
                            if (position == -1) {
                                alertView.dismiss();
                            }
                            if (position == 0) {
                                alertView.dismiss();
                                collectionPresenter.cancelProductFavorite(uuid);
                            }
                        }
                    });
                    alertView.show();
                }

                // The adapter's all-checked state is passed on as the activity's loading flag.
                @Override
                public void onCheckedAllChanged(boolean checked) {
                    ((CollectionActivity) getActivity()).setLoading(checked);
                }
            });
            wrapperAdapter = new RecyclerAdapterWithHF(productAdapter);
            recyclerView.setAdapter(wrapperAdapter);
        } else if (type == CollectionActivity.TYPE_SHOP) {
            shopAdapter = new StoreFavoriteAdapter(getActivity(), this);
            wrapperAdapter = new RecyclerAdapterWithHF(shopAdapter);
            recyclerView.setAdapter(wrapperAdapter);
        }

        //处理下拉刷新
        ptr_collection.setLastUpdateTimeRelateObject(this);
        // A pull restarts from page 1, so the response replaces the list instead of appending to
        // it.
        ptr_collection.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 1;
                loadData();
            }
        });

        // page is advanced before the bound check; for example, from page 1 with totalPage 3 it
        // becomes 2 and page 2 is requested.
        ptr_collection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                if (page <= totalPage) {
                    loadData();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // Both list types use a page size of 10, sent as strings.
        if (type == CollectionActivity.TYPE_PRODUCT) {
            collectionPresenter.loadProducts(String.valueOf(page), "10");
        } else if (type == CollectionActivity.TYPE_SHOP) {
            collectionPresenter.loadShops(String.valueOf(page), "10");
        }

    }

    @Override
    public void onProductsLoaded(GoodCollectionListResponse goodCollectionListResponse) {
        ((CollectionActivity) getActivity()).setLoading(false);
        // Page counts and the total come from every response, even an empty one, before the list
        // is touched.
        totalPage = goodCollectionListResponse.getTotalPage();
        totalNum = goodCollectionListResponse.getTotalNum();
        ProductFavoriteAppInteractiveModel[] products = goodCollectionListResponse.getProducts();
        ArrayList<ProductFavoriteAppInteractiveModel> models = new ArrayList<>();
        CollectionActivity activity = (CollectionActivity) getActivity();
        // Both branches finish whichever indicator is running, refresh or load-more, so the frame
        // never stays spinning after a reply.
        if (products != null && products.length > 0) {
            activity.setEmptyState(false, type);
            if (ptr_collection != null && ptr_collection.isRefreshing()) {
                ptr_collection.refreshComplete();
            }
            if (ptr_collection != null && ptr_collection.isLoadingMore()) {
                ptr_collection.loadMoreComplete((page < totalPage)); // 更新是否有更多数据
            }
            // Page 1 replaces the adapter's items and later pages append them; after a pull, page
            // is 1, so the rows shown before the pull are dropped.
            Collections.addAll(models, products);
            //判断当前是不是第一页
            if (page > 1) {
                productAdapter.appendItems(models);
            } else {
                productAdapter.replaceItems(models);
            }
        } else {
            // An empty response on any page replaces the list with an empty one and puts the
            // activity into its empty state for this type.
            productAdapter.replaceItems(models);
            activity.setEmptyState(true, type);
            if (ptr_collection != null && ptr_collection.isRefreshing()) {
                ptr_collection.refreshComplete();
            }
            if (ptr_collection != null && ptr_collection.isLoadingMore()) {
                ptr_collection.loadMoreComplete((page < totalPage)); // 更新是否有更多数据
            }
        }
        // Load-more stays enabled only while pages remain; page 2 of 3 keeps it on, and page 3 of
        // 3 turns it off.
        if (page < totalPage) {
            if (ptr_collection != null) {
                ptr_collection.setLoadMoreEnable(true);
            }
        } else {
            if (ptr_collection != null) {
                ptr_collection.setLoadMoreEnable(false);
            }
        }
    }

    /**
     * Read by the host activity; it returns 999 until a response has arrived.
     */
    public int getTotalNum(){
        return totalNum;
    }

    @Override
    public void showError(String errorMsg) {
        if (ptr_collection != null && ptr_collection.isRefreshing()) {
            ptr_collection.refreshComplete();
        }
        if (ptr_collection != null && ptr_collection.isLoadingMore()) {
            // The counter never drops below 1. A failed fetch of page 3 leaves page at 2, so the
            // next load-more asks for page 3 again.
            if (page > 1) {
                page--;
            }
            ptr_collection.loadMoreComplete((page < totalPage)); // 更新是否有更多数据
        }
        // The list is left as it was; a failed load-more steps the page counter back.
        ToastUtil.show(getActivity(), errorMsg);
    }

    @Override
    public void onDeleteSuccess() {
        // A successful removal reloads from page 1, so the whole list is rebuilt without the
        // removed entries.
        this.page = 1;
        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
        loadData();
    }

    @Override
    public void onDeleteFailed(String errorMessage) {
        ToastUtil.show(getActivity(), errorMessage);
    }

    /**
     * Unlike onProductsLoaded, this ends the indicators before checking for data and reaches the
     * activity through context rather than getActivity().
     */
    @Override
    public void onShopsLoaded(ShopCollectionResponse shopCollectionResponse) {
        ((CollectionActivity) context).setLoading(false);
        totalPage = shopCollectionResponse.getTotalPage();
        totalNum = shopCollectionResponse.getTotalNum();
        StoreFavoriteModel[] models = shopCollectionResponse.getStore();
        ArrayList<StoreFavoriteModel> shopModels = new ArrayList<>();
        if (ptr_collection != null && ptr_collection.isRefreshing()) {
            ptr_collection.refreshComplete();
        }
        if (ptr_collection != null && ptr_collection.isLoadingMore()) {
            ptr_collection.loadMoreComplete((page < totalPage)); // 更新是否有更多数据
        }
        CollectionActivity activity = (CollectionActivity) context;

        if (models != null && models.length > 0) {
            activity.setEmptyState(false, type);
            Collections.addAll(shopModels, models);
            // The first page replaces the favourites and any later page appends to them.
            if (page == 1) {
                shopAdapter.setFavorites(shopModels);
            } else {
                shopAdapter.appendFavorites(shopModels);
            }
        } else {
            // An empty reply clears the list on any page and shows the activity's empty state.
            activity.setEmptyState(true, type);
            shopAdapter.setFavorites(shopModels);
        }

        if (page < totalPage) {
            if (ptr_collection != null) {
                ptr_collection.setLoadMoreEnable(true);
            }
        } else {
            if (ptr_collection != null) {
                ptr_collection.setLoadMoreEnable(false);
            }
        }
    }

    /**
     * shopAdapter receives this fragment as its CollectionFragmentView in setupViews and calls
     * this method to confirm cancelling one shop favourite.
     */
    @Override
    public void showCancelFollowDialog(final String uuid) {
        alertView = new AlertView("取消关注", "真的不爱我了吗？", "否，依然爱你",
                new String[]{"是，不爱了"}, null, getActivity(), AlertView.Style.Alert,
                new AlertItemListener() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        if (position == -1) {
                            alertView.dismiss();
                        }
                        if (position == 0) {
                            alertView.dismiss();
                            collectionPresenter.cancelShopFavorite(uuid);
                        }
                    }
                });
        alertView.show();
    }

    /**
     * Forwards the adapter's loading request to the hosting activity.
     */
    @Override
    public void setLoading(boolean loading) {
        ((CollectionActivity) context).setLoading(loading);
    }

    @Override
    public Context getContext2() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Edit mode is toggled only on the adapter that matches this fragment's type.
     */
    public void setEditMode(boolean isEditing) {
        if (type == CollectionActivity.TYPE_PRODUCT) {
            productAdapter.setEditMode(isEditing);
        } else if (type == CollectionActivity.TYPE_SHOP) {
            shopAdapter.setEditMode(isEditing);
        }
    }

    public void selectAll() {
        if (type == CollectionActivity.TYPE_PRODUCT) {
            productAdapter.selectAll();
        } else if (type == CollectionActivity.TYPE_SHOP) {
            shopAdapter.selectAll();
        }
    }

    /**
     * Passes the flag to the swipe setting of the adapter for the current type.
     */
    public void setAllChecked(boolean isAllChecked) {
        if (type == CollectionActivity.TYPE_PRODUCT) {
            productAdapter.setSwipeEnabled(isAllChecked);
        } else if (type == CollectionActivity.TYPE_SHOP) {
            shopAdapter.setSwipeEnable(isAllChecked);
        }
    }

    /**
     * Sends the cancellation at once, with no dialog, and does nothing when nothing is selected.
     */
    public void deleteSelected() {
        if (type == CollectionActivity.TYPE_PRODUCT) {
            String selectedUuids = productAdapter.getSelectedUuids();
            if (!TextUtils.isEmpty(selectedUuids)) {
                collectionPresenter.cancelProductFavorite(selectedUuids);
            }
        } else if (type == CollectionActivity.TYPE_SHOP) {
            String selectedUuids = shopAdapter.getSelectedUuids();
            if (!TextUtils.isEmpty(selectedUuids)) {
                collectionPresenter.cancelShopFavorite(selectedUuids);
            }
        }
    }

    public void confirmDeleteSelected() {
        if (type == CollectionActivity.TYPE_PRODUCT) {
            // An empty selection only shows a toast and returns, so no dialog opens.
            if (TextUtils.isEmpty(productAdapter.getSelectedUuids()) || productAdapter.getSelectedUuids().length() <= 0) {
                ToastUtil.show(getActivity(), "请选择要删除的商品");
                return;
            }
            // The selection count only picks a singular or plural message. "a,b" splits into 2
            // parts and gets the plural title, while "a," gives 1 part because Java drops trailing
            // empty strings.
            String[] selectedUuids = productAdapter.getSelectedUuids().split(",");
            String alertTitle = "真的不爱我了吗？";
            if (selectedUuids.length > 1) {
                alertTitle = "真的不爱我们了吗？";
            }
            alertView = new AlertView("取消关注", alertTitle, "否，依然爱你",
                    new String[]{"是，不爱了"}, null, getActivity(), AlertView.Style.Alert,
                    new AlertItemListener() {
                        @Override
                        public void onItemClick(Object obj, int position) {
                            if (position == -1) {
                                alertView.dismiss();
                            }
                            if (position == 0) {
                                alertView.dismiss();
                                // The uuid string is read again when the button is clicked and is
                                // sent without its final character.
                                collectionPresenter.cancelProductFavorite(productAdapter.getSelectedUuids().substring(0, productAdapter.getSelectedUuids().length() - 1));
                            }
                        }
                    });
            alertView.show();

        } else if (type == CollectionActivity.TYPE_SHOP) {
            // Shop counterpart of the product branch, with its own empty-selection toast and the
            // same title rule.
            if (TextUtils.isEmpty(shopAdapter.getSelectedUuids()) || shopAdapter.getSelectedUuids().length() <= 0) {
                ToastUtil.show(getActivity(), "请选择要删除的网点");
                return;
            }
            String[] selectedUuids = shopAdapter.getSelectedUuids().split(",");
            String alertTitle = "真的不爱我了吗？";
            if (selectedUuids.length > 1) {
                alertTitle = "真的不爱我们了吗？";
            }
            alertView = new AlertView("取消关注", alertTitle, "否，依然爱你",
                    new String[]{"是，不爱了"}, null, getActivity(), AlertView.Style.Alert,
                    new AlertItemListener() {
                        @Override
                        public void onItemClick(Object obj, int position) {
                            if (position == -1) {
                                alertView.dismiss();
                            }
                            if (position == 0) {
                                alertView.dismiss();
                                // Like the product branch, this sends the current selection string
                                // without its last character.
                                collectionPresenter.cancelShopFavorite(shopAdapter.getSelectedUuids().substring(0, shopAdapter.getSelectedUuids().length() - 1));
                            }
                        }
                    });
            alertView.show();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches before the reference is cleared; collectionPresenter is null from here on.
        super.onDestroy();
        // After this line collectionPresenter is null, so any late callback that uses it would
        // fail.
        collectionPresenter.detachView();
        collectionPresenter = null;
    }

    /**
     * Returns the most recently created dialog, or null if no dialog has been shown yet.
     */
    public AlertView getAlertView() {
        return alertView;
    }
}
