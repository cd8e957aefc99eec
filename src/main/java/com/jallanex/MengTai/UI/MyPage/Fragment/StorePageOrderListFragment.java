/*
 * Shows one tab's store orders in a pull-to-refresh list and maps row actions to presenter calls
 * or to other screens. setupViews reads orderStatus, builds the adapter and wires two gestures:
 * pull-down reloads page 1, and scrolling to the end asks for page + 1. loadData asks for page 1.
 * Pages come back in showOrders, which gathers them in orders and hands the whole list to the
 * adapter. Cancel and delete open a confirm dialog before calling the presenter, while payment,
 * voucher, review and after-sale actions open screens with the order or service id.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.OrderListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResponse;
import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceEvaluationActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderAfterSaleDetailActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderDetailActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.mine.StoreOrderListPresenter;
import com.jallanex.MengTai.view.mine.order.StoreOrderListView;
import com.jallanex.SDK.Event.EventMessage2;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 门店订单列表: the store orders of one StorePageOrderActivity tab (0 all, 1 to pay, 2 unused, 3 to
 * review, 4 refunds), ten a page. A change made here is posted as "o2oorderlistchange" so the
 * other tabs reload.
 */
public class StorePageOrderListFragment extends BaseFragment<StoreOrderListView, StoreOrderListPresenter>
        implements StoreOrderListView, OrderListAdapter.OrderActionListener {

    private int orderStatus;
    /**
     * Last page that arrived; only showOrders sets it, so a failed load-more asks for the same
     * page the next time.
     */
    private int page = 1;
    private PtrClassicFrameLayout ptrLayout;
    private OrderListAdapter adapter;
    private ArrayList<StorePageOrderListResultModel> orders = new ArrayList<>();

    /**
     * No-argument constructor the system uses to recreate the fragment; the arguments bundle comes
     * back with it.
     */
    public StorePageOrderListFragment() {
    }

    /**
     * Puts the status into the arguments, where setupViews reads it.
     */
    public StorePageOrderListFragment(Context context, int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected StoreOrderListPresenter createPresenter() {
        return new StoreOrderListPresenter();
    }

    @Override
    protected void setupViews(View rootView) {
        // Read here so the adapter below is built with the tab's status.
        orderStatus = getArguments().getInt("orderStatus");
        RecyclerView recyclerView = findView(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity(), orderStatus);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        ptrLayout = findView(R.id.ptr_order_list);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        ptrLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests the page after the last one received; with page 1 shown, this asks for
                // 2.
                presenter.loadOrders(orderStatus, page + 1);
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadOrders(orderStatus, 1);
    }

    /**
     * Reloads the first page; does nothing before the list's view exists, which loads it anyway.
     */
    public void refreshData() {
        // presenter is null before the view exists, and in that state loadData still makes the
        // first load.
        if (presenter != null) {
            presenter.loadOrders(orderStatus, 1);
        }
    }

    @Override
    public void showOrders(StorePageOrderListResponse response, int page) {
        this.page = page;
        // Page 1 starts the list over; later pages add to it.
        if (page == 1) {
            orders.clear();
        }
        if (response.getResults() != null) {
            Collections.addAll(orders, response.getResults());
        }
        adapter.setOrders(orders);
        ptrLayout.refreshComplete();
        // The total comes straight from this response, with no field kept: page 2 of 2 turns
        // load-more off.
        ptrLayout.loadMoreComplete(page < response.getTotalPage());
    }

    @Override
    public void onOrderChanged(String message) {
        ToastUtil.showToast(getActivity(), message);
        EventBus.getDefault().post(new EventMessage2("o2oorderlistchange"));
    }

    @Override
    public void onCancelOrder(View view, int position, final String orderUuid) {
        new AlertView("取消订单", "确定取消该订单？", "取消", new String[]{"确定"}, null, getActivity(),
                AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only position 0, the single 确定 entry, cancels the order.
                if (position == 0) {
                    presenter.cancelOrder(orderUuid);
                }
            }
        }).show();
    }

    @Override
    public void onPayOrder(View view, int position, String orderId, double totalMoney) {
        // A store order is paid at its full total, with the order id also used as payMainNo and
        // type "2" where mall orders use "1". For example, 58.0 arrives as total "58.0".
        NavigationUtil.startActivityWithFourExtras(getActivity(), PayTypeActivity.class,
                "orderId", orderId,
                "total", String.valueOf(totalMoney),
                "type", "2",
                "payMainNo", orderId);
    }

    @Override
    public void onViewVoucher(View view, int position, String orderUuid) {
        // The voucher is shown on the order detail screen, the same one onExtraAction opens.
        NavigationUtil.startActivityWithExtra(getActivity(), ServiceOrderDetailActivity.class, "orderUuid", orderUuid);
    }

    @Override
    public void onAppraiseOrder(View view, int position, StorePageOrderListResultModel model) {
        NavigationUtil.startActivityWithExtra(getActivity(), ServiceEvaluationActivity.class, "orderUuid", model.getUuid());
    }

    @Override
    public void onDeleteOrder(View view, int position, final String orderUuid) {
        new AlertView("删除订单", "不想再看到该订单？", "取消", new String[]{"确定"}, null, getActivity(),
                AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // Only position 0, the single 确定 entry, deletes the order.
                    presenter.deleteOrder(orderUuid);
                }
            }
        }).show();
    }

    @Override
    public void onPlatformIntervene(View view, int position, String serviceUuid) {
        // Platform intervention and a service request both open the after-sale detail for the
        // given service id.
        NavigationUtil.startActivityWithExtra(getActivity(), ServiceOrderAfterSaleDetailActivity.class, "serviceUuid", serviceUuid);
    }

    @Override
    public void onServiceRequest(View view, int position, String serviceUuid) {
        NavigationUtil.startActivityWithExtra(getActivity(), ServiceOrderAfterSaleDetailActivity.class, "serviceUuid", serviceUuid);
    }

    @Override
    public void onExtraAction(View view, int position, String orderUuid) {
        NavigationUtil.startActivityWithExtra(getActivity(), ServiceOrderDetailActivity.class, "orderUuid", orderUuid);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
        // A message also ends a running pull refresh.
        ptrLayout.refreshComplete();
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }
}
