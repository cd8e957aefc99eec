/*
 * Shows the user's coupons in three tabs: usable, used and expired. One requestCoupons call
 * through CouponPresenter returns all three lists and counts, and showCoupons stores them and
 * displays the usable list. Tab clicks then swap the adapter's data without a new request.
 * Pull-to-refresh resets the page to 1 and reloads, while load-more advances the page only while
 * currentPage is below totalPages. Both refresh paths, and the toast callback, end the refresh
 * indicator.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.CouponAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.CouponDetailsModel;
import com.jallanex.MengTai.Model.thermal.CouponList;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.thermal.CouponPresenter;
import com.jallanex.MengTai.view.thermal.CouponView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 火热进行中,优惠券管理界面
 */
public class ThermalCouponActivity extends BaseActivity implements CouponView {
    /**
     * Tab ids; the adapter is created with TYPE_USABLE, and currentType records the tab last
     * clicked.
     */
    public static final int TYPE_USABLE = 1;
    public static final int TYPE_USED = 2;
    public static final int TYPE_EXPIRED = 3;
    @BindView(R.id.tb_payment_coupon)
    TitleBar tbPaymentCoupon;
    @BindView(R.id.usable)
    TextView usable;
    @BindView(R.id.used)
    TextView used;
    @BindView(R.id.expired)
    TextView expired;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.empty)
    TextView empty;

    private int usableNum;
    private int usedNum;
    private int expiredNum;
    private CouponAdapter adapter;
    private List<CouponDetailsModel> usableList;
    private List<CouponDetailsModel> usedList;
    private List<CouponDetailsModel> expiredList;

    private int currentType = TYPE_USABLE;
    /**
     * The unselected tab colour, read from the used tab before any tab is recoloured, so all three
     * can be reset to it.
     */
    private ColorStateList normalTabColor;
    private int currentPage = 1;
    /**
     * Starts at 1, so load-more does nothing unless this value is raised.
     */
    private int totalPages = 1;
    @BindView(R.id.coupon_pfl)
    PtrClassicFrameLayout couponPfl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thermal_coupon;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CouponPresenter newPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
        // Ends the pull-to-refresh indicator as well, so a message shown during a refresh also
        // stops the spinner.
        couponPfl.refreshComplete();
    }

    @Override
    public void initView() {
        normalTabColor = used.getTextColors();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        couponRv.setLayoutManager(manager);
        couponPfl.setLastUpdateTimeRelateObject(this);
        couponPfl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always starts again from the first page.
                currentPage = 1;
                loadData();
            }
        });
        couponPfl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more asks for data only while pages remain; at the last page it neither
                // advances nor calls loadData.
                if (currentPage < totalPages) {
                    currentPage++;
                    loadData();
                }
            }
        });

        adapter = new CouponAdapter(this, TYPE_USABLE);
        couponRv.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        ((CouponPresenter) presenter).requestCoupons();
    }

    @Override
    public void showCoupons(CouponList couponList) {
        // With a null result the earlier lists stay in place, but the indicators below are still
        // completed.
        if (couponList != null) {
            //可用
            usableList = couponList.getUnUseList();
            usableNum = couponList.getUnUseNum();
            //已用
            usedList = couponList.getUseList();
            usedNum = couponList.getUseNum();
            //过期
            expiredList = couponList.getZuofeiList();
            expiredNum = couponList.getZuofeiNum();

            // The casts need the lists to be ArrayList at run time; a null list is passed on as
            // null.
            adapter.setCoupons((ArrayList<CouponDetailsModel>) usableList);
        }
        couponPfl.refreshComplete();
        if (couponPfl.isLoadingMore()) {
            // Passes whether more pages remain, which decides if load-more stays enabled.
            couponPfl.loadMoreComplete(currentPage < totalPages);
        }
    }

    @OnClick({R.id.usable, R.id.used, R.id.expired})
    public void onClick(View view) {
        // All three tabs are reset first, so only the clicked tab ends up red.
        usable.setTextColor(normalTabColor);
        used.setTextColor(normalTabColor);
        expired.setTextColor(normalTabColor);
        switch (view.getId()) {
            case R.id.expired:
                currentType = TYPE_EXPIRED;
                // Counts are added to a tab's label only when that tab is clicked, using the
                // numbers from the last showCoupons call.
                expired.setText(getString(R.string.expired) + "(" + expiredNum + ")");
                expired.setTextColor(getResources().getColor(R.color.red_color));
                adapter.setCoupons((ArrayList<CouponDetailsModel>) expiredList);
                break;

            case R.id.usable:
                currentType = TYPE_USABLE;
                usable.setText(getString(R.string.usable) + "(" + usableNum + ")");
                usable.setTextColor(getResources().getColor(R.color.red_color));
                adapter.setCoupons((ArrayList<CouponDetailsModel>) usableList);
                break;

            case R.id.used:
                currentType = TYPE_USED;
                used.setText(getString(R.string.used) + "(" + usedNum + ")");
                used.setTextColor(getResources().getColor(R.color.red_color));
                adapter.setCoupons((ArrayList<CouponDetailsModel>) usedList);
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
