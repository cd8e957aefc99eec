/*
 * Shows one status's mall orders in a pull-to-refresh list and turns row actions into presenter
 * calls. setupViews builds the adapter and wires two gestures: pull-down reloads page 1, and
 * scrolling to the end asks for page + 1. loadData asks for page 1 once the view exists. Every
 * page comes back through showOrders, which keeps page, totalPage and the accumulated orders list
 * and hands them to the adapter. Cancel, confirm receipt and delete open a confirm dialog before
 * any presenter call, and outcomes return through onOrderChanged, onPayResult and showToast.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.OrderListAdapter2;
import com.jallanex.MengTai.Adapter.MyPage.OrderListListener;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Model.Mine.OrderListResponse;
import com.jallanex.MengTai.Model.Mine.OrderListResultModel;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.DeliveryMessageActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PaySuccessActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.mine.OrderListPresenter;
import com.jallanex.MengTai.view.mine.order.OrderListView;
import com.jallanex.SDK.Event.MessageEvent;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 订单列表: the mall orders of one state (OrderActivity's status constants), ten a page, pulled
 * down to reload and scrolled to the end for more. Unpaid orders can be paid together; a change
 * made here is posted as "orderlistchange" so the other tabs reload, and the list reloads when
 * the screen comes back from an order's detail.
 */
public class OrderListFragment extends BaseFragment<OrderListView, OrderListPresenter> implements OrderListView, OrderListListener {

    /**
     * Read from the arguments in initData, then passed to the adapter and to every loadOrders
     * call.
     */
    private int orderStatus;
    /**
     * Last page that arrived, not the last one asked for. Only showOrders sets it, so after a
     * failed load-more the next scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count from the latest response; page < totalPage decides whether load-more stays on.
     */
    private int totalPage = 1;
    /**
     * False until the first page arrives. This lets onResume skip the reload on the first resume,
     * when loadData is already loading page 1.
     */
    private boolean loaded;
    private PtrClassicFrameLayout ptrLayout;
    private View payBar;
    private OrderListAdapter2 adapter;
    /**
     * All rows loaded so far across pages; cleared when page 1 arrives and handed whole to the
     * adapter each time.
     */
    private ArrayList<OrderListResultModel> orders = new ArrayList<>();

    /**
     * Stores the status under "orderStatus", the key initData reads back.
     */
    public static OrderListFragment newInstance(int orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initData(Bundle arguments) {
        orderStatus = arguments.getInt("orderStatus");
    }

    @Override
    protected void setupViews(View rootView) {
        RecyclerView recyclerView = findView(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter2(getActivity(), orderStatus);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        ptrLayout = findView(R.id.ptr_order_list);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshList();
            }
        });
        ptrLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Asks for the page after the last one received; with page 2 loaded this requests
                // 3.
                presenter.loadOrders(orderStatus, page + 1);
            }
        });

        payBar = findView(R.id.ll_order_list_pay);
        findView(R.id.tv_order_list_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderIds = adapter.getSelectedOrderIds();
                // A null id string means nothing is selected, and then the button makes no call.
                if (orderIds != null) {
                    presenter.payOrder(orderIds);
                }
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
    public void refreshList() {
        if (presenter != null) {
            presenter.loadOrders(orderStatus, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded) {
            refreshList();
        }
    }

    @Override
    public void showOrders(OrderListResponse response, int page) {
        loaded = true;
        this.page = page;
        totalPage = response.getTotalPage();
        // A first page starts the list over, so the old rows go and the pay bar hides; only
        // onSelectionChanged shows it again.
        if (page == 1) {
            orders.clear();
            payBar.setVisibility(View.GONE);
        }
        // A null result array adds nothing, so an empty page 1 still leaves the list cleared.
        if (response.getResults() != null) {
            Collections.addAll(orders, response.getResults());
        }
        adapter.setOrders(orders, page);
        ptrLayout.refreshComplete();
        // Load-more stays on only while pages remain: page 2 of 3 gives true, and page 3 of 3
        // gives false.
        ptrLayout.loadMoreComplete(page < totalPage);
    }

    @Override
    public void onOrderChanged(String message) {
        ToastUtil.showToast(getActivity(), message);
        EventBus.getDefault().post(new MessageEvent("orderlistchange"));
    }

    @Override
    public void onPayResult(ToO2OOrderResponse response, String orderId) {
        // Money still owing after the combined payment sends the user on to choose a pay method,
        // with type "1", the amount and payMainNo. For example, 12.5 left opens PayTypeActivity
        // with total "12.5". Zero or less counts as fully paid and opens the success screen.
        if (Double.compare(response.getOverageMoney(), 0) > 0) {
            NavigationUtil.startActivityWithFourExtras(getActivity(), PayTypeActivity.class,
                    "orderId", orderId,
                    "total", String.valueOf(response.getOverageMoney()),
                    "type", "1",
                    "payMainNo", response.getPayMainNo());
        } else {
            ToastUtil.showToast(getActivity(), "支付成功");
            NavigationUtil.startActivityWithExtra(getActivity(), PaySuccessActivity.class, "type", "1");
        }
    }

    @Override
    public void onSelectionChanged(boolean anySelected) {
        payBar.setVisibility(anySelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelOrder(final String orderUuid) {
        new AlertView("取消订单", "确定取消该订单？", "取消", new String[]{"确定"}, null, getActivity(),
                AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only the item at position 0, the single entry 确定 in the button array, cancels
                // the order; the 取消 button makes no call.
                if (position == 0) {
                    presenter.cancelOrder(orderUuid);
                }
            }
        }).show();
    }

    @Override
    public void onPayOrder(String orderId) {
        presenter.payOrder(orderId);
    }

    @Override
    public void onViewLogistics(String orderIdAndImageKey) {
        // The argument carries two values joined by a dash and is split at the first one.
        // "A12-img7" gives orderId "A12" and image key "img7", so the key part may hold more
        // dashes but the id part cannot.
        int dash = orderIdAndImageKey.indexOf('-');
        NavigationUtil.startActivityWithTwoExtras(getActivity(), DeliveryMessageActivity.class,
                "orderId", orderIdAndImageKey.substring(0, dash),
                "product_image_key", orderIdAndImageKey.substring(dash + 1));
    }

    @Override
    public void onConfirmReceipt(final String orderUuid, OrderListResultModel order) {
        new AlertView("确认收货", "确认收到货品？", "没收到", new String[]{"收到啦"}, null, getActivity(),
                AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // 收到啦 is the only entry in the button array, at position 0; 没收到 makes no call.
                if (position == 0) {
                    presenter.confirmReceipt(orderUuid);
                }
            }
        }).show();
    }

    @Override
    public void onDeleteOrder(final String orderUuid) {
        new AlertView("删除订单", "不想再看到该订单？", "取消", new String[]{"确定"}, null, getActivity(),
                AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    presenter.deleteOrder(orderUuid);
                }
            }
        }).show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
        // Besides the message, both spinners are stopped, so a refresh or load-more that ends in a
        // message does not keep spinning. Load-more keeps the page < totalPage state from the last
        // page received.
        ptrLayout.refreshComplete();
        ptrLayout.loadMoreComplete(page < totalPage);
    }

    /**
     * Casts the host to BaseActivity; the progress dialog belongs to the activity, not to the
     * fragment.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }
}
