/*
 * Screen with a back button and two entries that each open a travel web page. initListeners
 * attaches the click handlers. Both entry handlers read the cached profile JSON stored under
 * "myCache", and only when it is present do they build a URL from the session id, the user's uuid,
 * a fixed letter code, the staff number and the device token. They then start WebViewActivity with
 * load type 3. The presenter is a StewardPresenter, and the progress, error and message callbacks
 * do nothing.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.CacheManager;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;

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
        // Returns whatever createPresenter builds, so overriding createPresenter is enough to
        // change the presenter.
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
        StatusBarUtils.setStatusBar(this, true);
        // Lets the layout extend under the status bar and draws the status bar's icons and text in
        // a dark colour, so they stay readable on a light background.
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
        // The listeners are static classes that hold the activity explicitly, and each click is
        // resolved against that activity.
        llTravelBooking.setOnClickListener(new BookingClickListener(this));
        llTravelApporval.setOnClickListener(new ApprovalClickListener(this));
        ivBack.setOnClickListener(new BackClickListener(this));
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

    private static class BookingClickListener implements View.OnClickListener {
        final TravelStewardActivity activity;

        BookingClickListener(TravelStewardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            UserModel userModel = SettingsStore.getUserModel();
            // If nothing is cached under this key, or the value is empty, the click does nothing
            // at all.
            String dataString = CacheManager.get(this.activity).getAsString("myCache");
            if (!TextUtils.isEmpty(dataString)) {

                MineResponse mineResponse = new Gson().fromJson(dataString, MineResponse.class);
                // If the cached JSON has no staff number, string concatenation puts the text null
                // into the jobnumber parameter.
                String jobNumber = mineResponse.getStaffNumber();
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("loadType", 3);
                // Produces TRAVEL_URL?sessionid=S&userid=U&letter=517LA&jobnumber=J&deviceid=T; a
                // missing session id or token becomes an empty value.
                intent.putExtra("webActionUrl", ApiEndpoints.TRAVEL_URL + "?sessionid=" + SettingsStore.getString("sessionId", "") + "&userid=" + userModel.getUuid() + "&letter=517LA&jobnumber=" + jobNumber + "&deviceid=" + SettingsStore.getString("token", ""));
                this.activity.startActivity(intent);
            }
        }
    }

    private static class ApprovalClickListener implements View.OnClickListener {
        final TravelStewardActivity activity;

        ApprovalClickListener(TravelStewardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            UserModel userModel = SettingsStore.getUserModel();
            // Same cache check as the booking entry: without a cached profile, tapping does
            // nothing.
            String dataString = CacheManager.get(this.activity).getAsString("myCache");
            if (!TextUtils.isEmpty(dataString)) {

                MineResponse mineResponse = new Gson().fromJson(dataString, MineResponse.class);
                String jobNumber = mineResponse.getStaffNumber();

                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("loadType", 3);
                // Identical to the booking URL except for the letter code, which here is 517APPLY.
                intent.putExtra("webActionUrl", ApiEndpoints.TRAVEL_URL + "?sessionid=" + SettingsStore.getString("sessionId", "") + "&userid=" + userModel.getUuid() + "&letter=517APPLY&jobnumber=" + jobNumber + "&deviceid=" + SettingsStore.getString("token", ""));
                this.activity.startActivity(intent);
            }
        }
    }

    private static class BackClickListener implements View.OnClickListener {
        final TravelStewardActivity activity;

        BackClickListener(TravelStewardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Finishing the activity returns to the previous screen in the back stack.
            this.activity.finish();
        }
    }
}
