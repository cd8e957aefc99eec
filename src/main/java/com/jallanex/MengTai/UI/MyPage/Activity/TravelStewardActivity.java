package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.StatusBarUtils;
import com.jallanex.MengTai.Presenter.MyPage.StewardPresenter;
import com.jallanex.MengTai.Views.MyPage.StewardView;

/**
 * 出行管家
 */
public class TravelStewardActivity extends BaseActivity implements StewardView {
    @BindView(R.id.ll_travel_booking)
    LinearLayout llTravelBooking;
    @BindView(R.id.ll_travel_apporval)
    LinearLayout llTravelApporval;
    @BindView(R.id.iv_back_travel)
    ImageView ivBack;
    private final String bookingLetter = "517LA";
    private final String approvalLetter = "517APPLY";

    @Override
    protected BasePresenter initPresenter() {
        // Hands back the same presenter type as createPresenter, one new instance per call.
        return createPresenter();
    }

    protected StewardPresenter createPresenter() {
        return new StewardPresenter();
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setSystemUiVisibility replaces all visibility flags. It must run after setStatusBar, and
        // any flags that call set are overwritten.
        StatusBarUtils.setStatusBar(this, true);
        // Draws the layout behind the status bar and asks for dark status bar icons, which need a
        // light background.
        getWindow().getDecorView().setSystemUiVisibility(//设置字体颜色为底色
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tavel_steward;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void initListeners() {
        // Booking and approval each open the travel web page with their own letter value. The back
        // icon closes the screen.
        llTravelBooking.setOnClickListener(new TravelStewardActivity$1(this));
        llTravelApporval.setOnClickListener(new TravelStewardActivity$2(this));
        ivBack.setOnClickListener(new TravelStewardActivity$3(this));
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
