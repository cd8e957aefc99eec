/*
 * Shows one after-sale list, chosen by the "type" argument, with pull-to-refresh and paging. Type
 * 4033 shows the complaint list instead. Refresh sets pageIndex to 1 and isRefreshing, and
 * load-more advances pageIndex and sets isLoadingMore. requestData then calls one of two
 * presenters, which answer through showAfterSaleList or showMoreAfterSaleList. Those replace or
 * append the list according to the flags and enable load-more while pages remain. Row buttons
 * reach this fragment through AfterSaleActionCallback, and most open screens for a result, so
 * RESULT_OK from them triggers a fresh refresh.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.AfterSaleActionCallback;
import com.jallanex.MengTai.Adapter.MyPage.AfterSaleListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.AfterSaleListResponse;
import com.jallanex.MengTai.Model.Mine.ComplaintsModel;
import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.Model.Mine.PagerNumberModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.AfterSaleComplaintDetailActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.AfterSaleDetailActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.DeliveryMessageActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ExchangeGoodsActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.PlatformActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ReturnGoodsServiceActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.SendGoodActivity;
import com.jallanex.MengTai.presenter.mine.AfterSaleListPresenter;
import com.jallanex.MengTai.presenter.mine.ComplaintListPresenter;
import com.jallanex.MengTai.mine.aftersale.AfterSaleView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 售后列表页面
 */
@SuppressLint("WrongConstant")
public class AfterSaleListFragment extends BaseFragment implements AfterSaleActionCallback,AfterSaleView {
    @BindView(R.id.ptr_after_sale)
    PtrClassicFrameLayout ptr_after_sale;
    @BindView(R.id.rv_after_sale)
    RecyclerView recyclerView;

    private AfterSaleListAdapter adapter;
    /**
     * Read from the arguments in setupViews, defaulting to 1. It decides the adapter mode, which
     * presenter loads data and which screen and extras each row action uses.
     */
    private int type;
    /**
     * Both presenters are built in the constructor with this fragment as their view, used instead
     * of the base presenter, and detached in onDestroy.
     */
    private AfterSaleListPresenter listPresenter;
    private ComplaintListPresenter complaintPresenter;
    /**
     * Wraps the real adapter with header and footer support for the pull-to-refresh layout; data
     * changes still go through adapter.
     */
    private RecyclerAdapterWithHF wrapperAdapter;
    private AlertView alertView; //售后Dialog
    /**
     * One-based page number of the next or current request; reset to 1 by refresh and by
     * showAfterSaleMessage.
     */
    private int pageIndex = 1;
    /**
     * Comes from the last response's pager and stays 0 until a response with pager data arrives.
     */
    private int totalPage;
    /**
     * Only one of these two flags is set for a request; they decide whether an arriving page
     * replaces or appends and which completion call ends the spinner.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private ArrayList<ComplaintsModel> complaintList;
    private ArrayList<OrderAfterSaleServiceMainModel> afterSaleList;
    /**
     * Set true by the complaint secondary action and false by the tertiary action just before the
     * confirm dialog opens.
     */
    private boolean complaintAgreeFlag = true;

    public static AfterSaleListFragment newInstance(int type) {
        // The type travels in the arguments Bundle, so it is still there when the system
        // re-creates the fragment.
        AfterSaleListFragment fragment = new AfterSaleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AfterSaleListFragment() {
        listPresenter = new AfterSaleListPresenter(this);
        complaintPresenter = new ComplaintListPresenter(this);
        complaintList = new ArrayList<>();
        afterSaleList = new ArrayList<>();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is used; the two presenters above do the work.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sale_list;
    }

    @Override
    protected void setupViews(View mainView) {
        // Associates this fragment with the header's last-update time label.
        ptr_after_sale.setLastUpdateTimeRelateObject(this);
        ptr_after_sale.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull-down only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always goes back to page 1, and the flags make the reply replace the
                // list.
                pageIndex = 1;
                isRefreshing = true;
                isLoadingMore = false;
                requestData();
            }
        });
        ptr_after_sale.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the check. For example, with totalPage 3 and
                // pageIndex 3, pageIndex becomes 4, no request is made, and it stays 4 until the
                // next refresh resets it.
                pageIndex++;
                isRefreshing = false;
                isLoadingMore = true;
                if (pageIndex <= totalPage) {
                    requestData();
                    ptr_after_sale.setLoadMoreEnable(true);
                } else {
                    ptr_after_sale.setLoadMoreEnable(true);
                }
            }
        });

        // Read only after the views are bound, so the adapter below is built with the final type.
        type = getArguments().getInt("type", 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new AfterSaleListAdapter(recyclerView.getContext(), type);
        wrapperAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        if (adapter != null) {
            adapter.setListener(this);
        }
    }

    @Override
    protected void requestData() {
        //4033 时加载投诉列表
        if (type != 4033) {
            // The after-sale request sends page, an empty second argument and the list type. The
            // complaint request sends page and a page size of "10".
            listPresenter.loadAfterSaleList(String.valueOf(pageIndex), "", String.valueOf(type));
        } else {
            complaintPresenter.loadComplaintList(String.valueOf(pageIndex), "10");
        }
    }

    @Override
    public void showAfterSaleList(AfterSaleListResponse response) {
        OrderAfterSaleServiceMainModel[] afterSaleServiceList = response.getAfterServiceList();
        if (afterSaleServiceList != null && afterSaleServiceList.length > 0) {
            // On refresh the old items are dropped before the new page is added, so page 1
            // replaces the list; on load-more the page is appended.
            if (isRefreshing) {
                afterSaleList.clear();
                if (ptr_after_sale != null) {
                    ptr_after_sale.refreshComplete();
                }
            }
            if (isLoadingMore && ptr_after_sale != null) {
                ptr_after_sale.loadMoreComplete(true);
            }
            Collections.addAll(afterSaleList, afterSaleServiceList);
            adapter.setAfterSaleList(afterSaleList);
        } else {
            // An empty reply to a refresh empties the shown list. An empty reply to load-more
            // keeps the existing rows and only ends the footer spinner.
            if (isRefreshing && ptr_after_sale != null) {
                ptr_after_sale.refreshComplete();
                afterSaleList.clear();
                adapter.setAfterSaleList(afterSaleList);
            }
            if (isLoadingMore && ptr_after_sale != null) {
                ptr_after_sale.loadMoreComplete(true);
            }
        }
        // Without pager data, totalPage keeps its previous value and still drives the load-more
        // toggle below.
        PagerNumberModel pagerNumberModel = response.getWm();
        if (pagerNumberModel != null) {
            totalPage = pagerNumberModel.getPager().getTotalPage();
        }
        // For example, with pageIndex 2 and totalPage 3, load-more stays on. With pageIndex 3 it
        // is turned off, since no further page exists.
        if (pageIndex < totalPage) {
            if (ptr_after_sale != null) {
                ptr_after_sale.setLoadMoreEnable(true);
            }
        } else {
            if (ptr_after_sale != null) {
                ptr_after_sale.setLoadMoreEnable(false);
            }
        }
    }

    @Override
    public void showMoreAfterSaleList(AfterSaleListResponse response) {
        // The complaint counterpart of showAfterSaleList, with the same replace-on-refresh and
        // append-on-load-more rules applied to complaintList.
        ComplaintsModel[] complaintsModels = response.getComplaintList();
        if (complaintsModels != null && complaintsModels.length > 0) {
            if (isRefreshing) {
                complaintList.clear();
                if (ptr_after_sale != null) {
                    ptr_after_sale.refreshComplete();
                }
            }
            if (isLoadingMore && ptr_after_sale != null) {
                ptr_after_sale.loadMoreComplete(true);
            }
            Collections.addAll(complaintList, complaintsModels);
            adapter.setComplaintList(complaintList);
        } else {
            if (isRefreshing && ptr_after_sale != null) {
                ptr_after_sale.refreshComplete();
                complaintList.clear();
                adapter.setComplaintList(complaintList);
            }
            if (isLoadingMore && ptr_after_sale != null) {
                ptr_after_sale.loadMoreComplete(true);
            }
        }

        // Here load-more is toggled only when the reply carries pager data; otherwise its state is
        // left as it was.
        if (response != null && response.getWm() != null) {
            totalPage = response.getWm().getPager().getTotalPage();
            if (pageIndex < totalPage) {
                if (ptr_after_sale != null) {
                    ptr_after_sale.setLoadMoreEnable(true);
                }
            } else {
                if (ptr_after_sale != null) {
                    ptr_after_sale.setLoadMoreEnable(false);
                }
            }
        }
    }

    @Override
    public void showAfterSaleEmpty() {
        // Marks the next reply as a refresh so the reloaded first complaint page replaces
        // complaintList.
        isRefreshing = true;
        isLoadingMore = false;
        if (complaintAgreeFlag) {
            ToastUtil.show(getActivity(), "");
            complaintPresenter.loadComplaintList("1", "10");
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(getActivity(), "");
            complaintPresenter.loadComplaintList("1", "10");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAfterSaleError(String errorMsg) {
        ToastUtil.show(getActivity(), errorMsg);
    }

    @Override
    public void showAfterSaleTip(String message) {
        // Ends whichever spinner is pending so it does not keep running after a message-only
        // reply.
        if (isRefreshing) {
            ptr_after_sale.refreshComplete();
        }
        if (isLoadingMore) {
            ptr_after_sale.loadMoreComplete(true);
        }
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showAfterSaleMessage(String message) {
        // After an action reports its message, page 1 of the current list is reloaded as a refresh
        // so the changed row is shown.
        isRefreshing = true;
        isLoadingMore = false;
        pageIndex = 1;
        ToastUtil.show(getActivity(), message);
        requestData();
    }

    @Override
    public void onOrderUuidAction(final String uuid) {
        //确认取消售后
        alertView = new AlertView("", "是否确认取消售后?", "", new String[]{""}, null, getActivity(), AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // As the inline notes state, -1 is the cancel button and 0 the confirm button;
                // only confirm sends the cancellation.
                if (position == -1) { //取消
                    alertView.dismiss();
                } else if (position == 0) { //确认
                    listPresenter.cancelAfterSale(uuid);
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onOrderUuidSecondaryAction(String afterSaleUuid) {
        //进入售后详情页
        Intent intent = new Intent(getActivity(), AfterSaleDetailActivity.class);
        // The detail screen receives the after-sale uuid under the key "serviceUuid".
        intent.putExtra("serviceUuid", afterSaleUuid);
        startActivity(intent);
    }

    @Override
    public void onAfterSaleOrderAction(OrderAfterSaleServiceMainModel afterSaleModel) {
        // Type 3 opens the exchange screen with type 1. Other non-complaint types open the return
        // screen, mapping list type 1 to 3 and 2 to 1, and other types get no type extra. Type
        // 4033 does nothing here.
        if (type == 3) {
            Intent intent = new Intent(getActivity(), ExchangeGoodsActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("model", afterSaleModel);
            startActivityForResult(intent, 0);
        } else if (type != 4033) {
            Intent intent = new Intent(getActivity(), ReturnGoodsServiceActivity.class);
            intent.putExtra("afterSaleModel", afterSaleModel);
            if (type == 1) {
                intent.putExtra("type", 3);
            } else if (type == 2) {
                intent.putExtra("type", 1);
            }
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onAfterSaleSecondaryAction(OrderAfterSaleServiceMainModel afterSaleModel) {
        // A service in state "3" only shows a toast instead of opening the platform screen.
        if (TextUtils.equals(afterSaleModel.getAfterServiceState(), "3")) {
            ToastUtil.show(getActivity(), "");
        } else {
            //平台接入
            Intent intent = new Intent(getActivity(), PlatformActivity.class);
            intent.putExtra("model", afterSaleModel);
            // Uses the same list-type mapping as onAfterSaleOrderAction: 1 to 3 and 2 to 1.
            if (type == 1) {
                intent.putExtra("type", 3);
            } else if (type == 2) {
                intent.putExtra("type", 1);
            }
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onAfterSaleTertiaryAction(OrderAfterSaleServiceMainModel afterSaleModel) {
        Intent intent = new Intent(getActivity(), SendGoodActivity.class);
        intent.putExtra("model", afterSaleModel);
        // Started for a result so that RESULT_OK on return refreshes the list.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onComplaintAction(ComplaintsModel complaintsModel) {
        //进入投诉详情页
        Intent intent = new Intent(getActivity(), AfterSaleComplaintDetailActivity.class);
        intent.putExtra("complaintUuid", complaintsModel.getUuid());
        startActivity(intent);
    }

    @Override
    public void onComplaintSecondaryAction(ComplaintsModel complaintsModel) {
        // The flag is set before the dialog, so showAfterSaleEmpty can later tell which complaint
        // action led to the reply.
        complaintAgreeFlag = true;
        showConfirmDialog("", complaintsModel.getUuid());
    }

    @Override
    public void onComplaintTertiaryAction(ComplaintsModel complaintsModel) {
        complaintAgreeFlag = false;
        showConfirmDialog("", complaintsModel.getUuid());
    }

    @Override
    public void onAfterSaleQuaternaryAction(OrderAfterSaleServiceMainModel afterSaleModel) {
        // Submits straight away with the service and customer uuids, with no confirmation dialog.
        listPresenter.submitAfterSale(afterSaleModel.getUuid(), afterSaleModel.getCustomerUuid());
    }

    @Override
    public void onOrderUuidTertiaryAction(String orderId) {
        //查看物流
        Intent intent = new Intent(getActivity(), DeliveryMessageActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * 确认弹窗, 点击确认后按 flag 提交投诉处理结果
     *
     * @param flag 弹窗提示内容, 同时决定提交的值
     * @param uuid 投诉 uuid
     */
    private void showConfirmDialog(final String flag, final String uuid) {
        // Only a click at position 0 sends anything, passing 1 or 0 to updateComplaintAgree
        // depending on flag.
        new AlertView("", "" + flag + "", "", new String[]{""}, null, getActivity(), AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if ("".equals(flag)) {
                        complaintPresenter.updateComplaintAgree(uuid, 1);
                    } else if ("".equals(flag)) {
                        complaintPresenter.updateComplaintAgree(uuid, 0);
                    }
                }
            }
        }).show();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).getProgressDialog();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is detached from this view and then dropped along with the fragment.
        listPresenter.detachView();
        complaintPresenter.detachView();
        listPresenter = null;
        complaintPresenter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started screen returning RESULT_OK runs autoRefresh, which goes through
        // onRefreshBegin and reloads page 1. The request code is not checked because every start
        // uses 0.
        if (resultCode == Activity.RESULT_OK) ptr_after_sale.autoRefresh();
    }
}
