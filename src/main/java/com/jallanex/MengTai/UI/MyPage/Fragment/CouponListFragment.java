/*
 * Lists the user's coupons for one status, passed as the type argument, in a pull-to-refresh frame
 * with load-more. It asks CouponPresenter for 10-item pages and replaces or appends adapter items
 * in onCouponsLoaded. For the unused status, a bar opens a popup where a coupon code can be
 * exchanged; a successful exchange closes the popup and reloads from page 1. Using a coupon opens
 * either a store's home screen or the main activity's shop page.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.CouponAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.Mine.CouponDetailsModel;
import com.jallanex.MengTai.Model.Mine.CouponListResponse;
import com.jallanex.MengTai.Presenter.Mine.CouponPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.CouponActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.Views.Mine.Coupon.CouponView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponListFragment extends BaseFragment implements CouponView {

    @BindView(R.id.rv_coupon)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_coupon)
    PtrClassicFrameLayout ptr_coupon;
    @BindView(R.id.tv_coupon_exchange)
    TextView exchangBar;

    /**
     * A new popup is made on every showExchangeDialog call; its close button and onExchangeSuccess
     * dismiss whichever popup was made last.
     */
    private PopupWindow popupWindow;
    private CouponAdapter couponAdapter;
    /**
     * type is the coupon status, and it is sent as the first request parameter.
     */
    private int type;

    private CouponPresenter couponPresenter = new CouponPresenter(this);
    private int page = 1;
    private int totalPage = 1;

    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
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
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void setupViews(View view) {
        // Without a "type" argument the fragment shows unused coupons.
        type = getArguments().getInt("type", CouponActivity.STATUS_UNUSED);
        // Only the unused list offers the exchange bar; every other status hides it.
        if (type == CouponActivity.STATUS_UNUSED) {
            exchangBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExchangeDialog();
                }
            });
        } else {
            exchangBar.setVisibility(View.GONE);
        }
        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponAdapter = new CouponAdapter(getActivity(), type);
        couponAdapter.setOnCouponUseListener(new CouponAdapter.CouponUseListener() {
            @Override
            public void onCouponUse(String shopId) {
                // A null shopId closes this activity and opens MainActivity on the shop page tag;
                // otherwise the store's home screen is opened with its id.
                if (shopId == null) {
                    getActivity().finish();
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("tag", ShopPageFragment.className);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, StoreHomeActivity.class);
                    intent.putExtra("store_id", shopId);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(couponAdapter);
        //处理下拉刷新
        ptr_coupon.setLastUpdateTimeRelateObject(this);
        // A pull resets to page 1 so that the next response replaces the list.
        ptr_coupon.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                page = 1;
                loadData();
            }
        });

        ptr_coupon.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The bound is checked before advancing, so at page 3 of 3 page stays 3 and no
                // request is sent.
                if (page < totalPage) {
                    page++;
                    loadData();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // The status, the page and a page size of 10 are all passed as strings.
        couponPresenter.loadCoupons(String.valueOf(type), String.valueOf(page), "10");
    }

    public void showExchangeDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_verify_coupon_num, null);
        final EditText et_get_coupon_number = view.findViewById(R.id.et_get__coupon_number);
        Button btn_number_exchange = view.findViewById(R.id.btn_coupon_number_exchange);
        ImageView iv_close = view.findViewById(R.id.iv_get_coupon_number_close);
        btn_number_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed from the code before it is sent; an empty code
                // is still sent.
                String couponId = et_get_coupon_number.getText().toString().trim();
                couponPresenter.exchangeCoupon(couponId);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A full-screen, focusable popup with a transparent background that outside touches do not
        // close.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.AfterTypePopup);

        // The activity is dimmed while the popup is showing, and the dismiss listener restores
        // full opacity.
        setWindowAlpha(getActivity(), 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(getActivity(), 1.0f);
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the window's alpha and adds FLAG_DIM_BEHIND before writing the attributes back to the
     * window.
     */
    public void setWindowAlpha(Activity mActivity, float bgAlpha) {
        WindowManager.LayoutParams attributes = mActivity.getWindow()
                .getAttributes();
        attributes.alpha = bgAlpha;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(attributes);
    }

    @Override
    public void onCouponsLoaded(CouponListResponse couponListResponse) {
        // The whole response is ignored once ptr_coupon is null, which happens after the binding's
        // unbind() clears it.
        if (ptr_coupon != null) {
            totalPage = couponListResponse.getTotalPage();
            CouponDetailsModel[] models = couponListResponse.getCoupons();
            // Every response ends the refresh and load-more indicators; page 1 replaces the list,
            // later non-empty pages append to it.
            if (ptr_coupon.isRefreshing()) {
                ptr_coupon.refreshComplete();
            }
            if (ptr_coupon.isLoadingMore()) {
                ptr_coupon.loadMoreComplete((page < totalPage)); // 更新是否有更多数据
            }
            ArrayList<CouponDetailsModel> couponDetailsModels = new ArrayList<>();
            // A null coupon array is treated as an empty list, so on page 1 it clears the adapter.
            if (models != null) {
                Collections.addAll(couponDetailsModels, models);
            }
            // An empty later page leaves the rows already loaded unchanged.
            if (page > 1) {
                if (!couponDetailsModels.isEmpty()) {
                    couponAdapter.appendCoupons(couponDetailsModels);
                }
            } else {
                couponAdapter.setCoupons(couponDetailsModels);
            }
        }
    }

    @Override
    public void onExchangeSuccess(BaseResponseObject baseResponseObject) {
        ToastUtil.show(context, baseResponseObject.getMessage());
        // After a successful exchange the popup closes and the list reloads from page 1, so the
        // new coupon can appear.
        popupWindow.dismiss();

        this.page = 1;
        loadData();
    }

    @Override
    public void onExchangeError(BaseResponseObject baseResponseObject) {
        // On failure the popup stays open so the code can be corrected; only the server message is
        // shown.
        ToastUtil.show(context, baseResponseObject.getMessage());
    }

    @Override
    public void showNetworkError() {
        // Anchored to the RecyclerView, so the message appears over the list.
        Snackbar.make(recyclerView, "网络错误，请检查您的网络", Snackbar.LENGTH_SHORT).show();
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
}
