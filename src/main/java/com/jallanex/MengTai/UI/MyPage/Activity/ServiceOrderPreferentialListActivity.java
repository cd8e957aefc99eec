/*
 * Drives the preferential-bill list through StoreOrderListPresenter. loadData and a pull-down ask
 * for page 1, and load-more asks for the page after the last one shown. The presenter answers with
 * showOrders or showToast. showOrders merges each page into one list, hands it to
 * PreferentialOrderAdapter, toggles the empty note and closes both the pull and the load-more
 * states. showLoading and hideLoading open and close the progress dialog.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.PreferentialOrderAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResponse;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.mine.StoreOrderListPresenter;
import com.jallanex.MengTai.view.mine.order.StoreOrderListView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 优惠买单订单: the customer's preferential-pay bills, ten a page, pulled down to reload; an empty
 * list shows the empty note instead.
 */
public class ServiceOrderPreferentialListActivity extends BaseActivity<StoreOrderListPresenter> implements StoreOrderListView {

    @BindView(R.id.ptr_store_page_order)
    PtrClassicFrameLayout ptr_store_page_order;
    @BindView(R.id.rcv_store_page_order)
    RecyclerView rcv_store_page_order;
    @BindView(R.id.ll_store_page_order_null)
    LinearLayout ll_store_page_order_null;

    /**
     * Last page shown, starting at 1. Only showOrders changes it, so a load that ends in showToast
     * leaves it alone and the next load-more asks for the same page again.
     */
    private int page = 1;
    private PreferentialOrderAdapter adapter;
    private ArrayList<StorePageOrderListResultModel> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_preferential_list;
    }

    @Override
    protected StoreOrderListPresenter createPresenter() {
        return new StoreOrderListPresenter();
    }

    @Override
    public void initView() {
        rcv_store_page_order.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreferentialOrderAdapter(this);
        rcv_store_page_order.setAdapter(adapter);
        ptr_store_page_order.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadPreferentialOrders(1);
            }
        });
        ptr_store_page_order.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                presenter.loadPreferentialOrders(page + 1);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadPreferentialOrders(1);
    }

    @Override
    public void showOrders(StorePageOrderListResponse response, int page) {
        this.page = page;
        // Page 1 clears the list first, so a refresh replaces it while later pages append: after
        // pages 1 and 2 of ten each the list holds 20, and a pull-down brings it back to 10.
        if (page == 1) {
            orders.clear();
        }
        // A page with null results adds nothing, but the page number, the empty note and the
        // load-more state are still updated.
        if (response.getResults() != null) {
            Collections.addAll(orders, response.getResults());
        }
        adapter.setOrders(orders);
        ll_store_page_order_null.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        ptr_store_page_order.refreshComplete();
        // Load-more stays on while pages remain: page 2 of 3 passes true, and page 3 of 3 passes
        // false, which stops further load-more calls.
        ptr_store_page_order.loadMoreComplete(page < response.getTotalPage());
    }

    @Override
    public void onOrderChanged(String message) {
        ToastUtil.showToast(this, message);
    }

    /**
     * Also ends the pull-down refresh, which otherwise only showOrders ends.
     */
    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
        ptr_store_page_order.refreshComplete();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
