/*
 * Lists favourite services or stores, chosen by the "type" argument, and lets the host activity
 * drive edit mode, select-all and deletion. The fragment builds its own ServiceCollectionPresenter
 * on itself and returns no base presenter. Results arrive in showGoodCollectionList or
 * showShopCollection, which replace the rows on page 1, append on later pages, keep itemCount and
 * report to ServiceCollectionActivity through listChanged. Refresh resets page to 1, load-more
 * raises it before asking, and an error rolls it back. Removals go through a confirm dialog that
 * the host can query through getMenuView.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.CollectionFragmentView;
import com.jallanex.MengTai.Adapter.MyPage.ServiceCollectionAdapter;
import com.jallanex.MengTai.Adapter.MyPage.ShopCollectionAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.ServiceGoodCollectionListResponse;
import com.jallanex.MengTai.Model.Mine.ServiceGoodCollectionResultModel;
import com.jallanex.MengTai.Model.Mine.ServiceShopCollectionResponse;
import com.jallanex.MengTai.Model.Mine.ServiceShopCollectionResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceCollectionActivity;
import com.jallanex.MengTai.mine.servicecollection.ServiceCollectionPresenter;
import com.jallanex.MengTai.mine.servicecollection.ServiceCollectionView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Favourite services (type 0, ServiceCollectionAdapter) or favourite stores (type 1,
 * ShopCollectionAdapter), ten per page, hosted by ServiceCollectionActivity.
 */
public class ServiceCollectionListFragment extends BaseFragment implements ServiceCollectionView,
        CollectionFragmentView, ServiceCollectionAdapter.CollectionActionListener {

    /**
     * The confirm dialog, as the host's back key sees it.
     */
    public interface MenuView {
        boolean isOpen();

        void close();
    }

    private RecyclerView recyclerView;
    private PtrClassicFrameLayout ptrLayout;
    private ServiceCollectionAdapter serviceAdapter;
    private ShopCollectionAdapter shopAdapter;
    /**
     * Created with the fragment and detached in onDestroy; every load and removal call goes
     * through it.
     */
    private ServiceCollectionPresenter collectionPresenter = new ServiceCollectionPresenter(this);
    /**
     * The latest confirm dialog; it stays null until the first one is made, which getMenuView
     * relies on.
     */
    private AlertView alertView;
    private int type;
    /**
     * Page of the current request. It moves before the call, so showCollectionError has to move it
     * back.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Rows shown across all loaded pages; when it is zero, the activity is told the list is empty.
     */
    private int itemCount;

    public static ServiceCollectionListFragment newInstance(int type) {
        ServiceCollectionListFragment fragment = new ServiceCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        type = getArguments().getInt("type", ServiceCollectionActivity.TYPE_SERVICE);
        recyclerView = (RecyclerView) findView(R.id.rv_collection);
        ptrLayout = (PtrClassicFrameLayout) findView(R.id.ptr_collection);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (type == ServiceCollectionActivity.TYPE_SERVICE) {
            serviceAdapter = new ServiceCollectionAdapter(getActivity());
            serviceAdapter.setListener(this);
            recyclerView.setAdapter(serviceAdapter);
        } else {
            shopAdapter = new ShopCollectionAdapter(getActivity(), this);
            recyclerView.setAdapter(shopAdapter);
        }
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page first makes the answer replace the list instead of being appended
                // to it.
                page = 1;
                loadData();
            }
        });
        ptrLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Does nothing past the last page; at page 3 of 3, no request goes out.
                if (page < totalPage) {
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (type == ServiceCollectionActivity.TYPE_SERVICE) {
            collectionPresenter.loadServices(page);
        } else {
            collectionPresenter.loadStores(page);
        }
    }

    @Override
    public void showGoodCollectionList(ServiceGoodCollectionListResponse listResponse) {
        totalPage = listResponse.getTotalPage();
        ArrayList<ServiceGoodCollectionResultModel> items = new ArrayList<>();
        if (listResponse.getCollections() != null) {
            Collections.addAll(items, listResponse.getCollections());
        }
        // Pages after the first add to both the rows and the count, while page 1 replaces both.
        // For example, 10 rows and then 4 more give itemCount 14, and a refresh brings it back to
        // that page's size.
        if (page > 1) {
            serviceAdapter.appendItems(items);
            itemCount += items.size();
        } else {
            serviceAdapter.setItems(items);
            itemCount = items.size();
        }
        listChanged();
    }

    @Override
    public void showShopCollection(ServiceShopCollectionResponse shopCollectionResponse) {
        totalPage = shopCollectionResponse.getTotalPage();
        ArrayList<ServiceShopCollectionResultModel> shops = new ArrayList<>();
        if (shopCollectionResponse.getStores() != null) {
            Collections.addAll(shops, shopCollectionResponse.getStores());
        }
        if (page > 1) {
            shopAdapter.appendShops(shops);
            itemCount += shops.size();
        } else {
            shopAdapter.setShops(shops);
            itemCount = shops.size();
        }
        listChanged();
    }

    private void listChanged() {
        // Load-more turns off on the last page. The activity receives itemCount == 0 and the tab
        // type through updateEditState.
        ptrLayout.setLoadMoreEnable(page < totalPage);
        // A reply can arrive after the fragment has left its activity; in that case only paging is
        // updated.
        if (getActivity() != null) {
            ((ServiceCollectionActivity) getActivity()).updateEditState(itemCount == 0, type);
        }
    }

    @Override
    public void showCollectionError(String string) {
        // Undoes the increment made by loadMore. A failed page 3 of 3 goes back to 2, and since 2
        // < 3, load-more is offered again; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
            ptrLayout.setLoadMoreEnable(page < totalPage);
        }
        ToastUtil.show(getActivity(), string);
    }

    @Override
    public void hideCollectionLoading() {
        // Only the gesture that is running is completed, so ending a refresh leaves the load-more
        // state alone.
        if (ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
        if (ptrLayout.isLoadingMore()) {
            ptrLayout.loadMoreComplete(page < totalPage);
        }
    }

    @Override
    public void onCollectionRemoved(String productSku) {
        showCancelFollowDialog(productSku);
    }

    @Override
    public void onSelectionChanged(boolean allChecked) {
        // The adapter's all-checked flag goes straight to the activity's select-all control
        // through setLoading.
        setLoading(allChecked);
    }

    @Override
    public void setLoading(boolean allChecked) {
        ((ServiceCollectionActivity) getActivity()).setSelectAll(allChecked);
    }

    @Override
    public void showCancelFollowDialog(final String uuid) {
        alertView = new AlertView("取消关注", "真的不爱我了吗？", "否，依然爱你",
                new String[]{"是，不爱了"}, null, getActivity(), AlertView.Style.Alert,
                new AlertItemListener() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        // The dialog is dismissed on any item, and only position 0, the single
                        // 是，不爱了 button, cancels the favourite.
                        alertView.dismiss();
                        if (position == 0) {
                            cancel(uuid);
                        }
                    }
                });
        alertView.show();
    }

    private void cancel(String ids) {
        // page goes to 1 so the next list that arrives replaces the rows rather than being
        // appended.
        page = 1;
        if (type == ServiceCollectionActivity.TYPE_SERVICE) {
            collectionPresenter.cancelServices(ids);
        } else {
            collectionPresenter.cancelStores(ids);
        }
    }

    public MenuView getMenuView() {
        // Null until a dialog has been made. After that, the wrapper reads the field at call time,
        // so it always reflects the latest dialog.
        if (alertView == null) {
            return null;
        }
        return new MenuView() {
            @Override
            public boolean isOpen() {
                return alertView.isShowing();
            }

            @Override
            public void close() {
                alertView.dismiss();
            }
        };
    }

    public void setEditMode(boolean editMode) {
        // setupViews creates only one of the two adapters, so this and the two methods below act
        // on that one.
        if (serviceAdapter != null) {
            serviceAdapter.setEditMode(editMode);
        } else if (shopAdapter != null) {
            shopAdapter.setEditMode(editMode);
        }
    }

    /**
     * Rows swipe open only while browsing, not in edit mode.
     */
    public void setBrowseMode(boolean browse) {
        if (serviceAdapter != null) {
            serviceAdapter.setSwipeEnabled(browse);
        } else if (shopAdapter != null) {
            shopAdapter.setSwipeEnabled(browse);
        }
    }

    public void selectAll() {
        if (serviceAdapter != null) {
            serviceAdapter.selectAll();
        } else if (shopAdapter != null) {
            shopAdapter.selectAll();
        }
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * Cancels every checked favourite; with none checked it only says so.
     */
    public void deleteSelected() {
        // The service tab hands back SKUs and the store tab hands back UUIDs; TextUtils.isEmpty
        // covers both null and "".
        String selected = serviceAdapter != null ? serviceAdapter.getSelectedSkus() : shopAdapter.getSelectedUuids();
        if (TextUtils.isEmpty(selected)) {
            ToastUtil.show(getActivity(), type == ServiceCollectionActivity.TYPE_SERVICE ? "请选择要删除的服务" : "请选择要删除的门店");
            return;
        }
        // The last character of the adapter's string is cut off before the call; the check above
        // ensures there is at least one.
        cancel(selected.substring(0, selected.length() - 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter was given this fragment when built and is detached together with it.
        collectionPresenter.detach();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
