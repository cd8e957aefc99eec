/*
 * Shows the wallet security menu and keeps its two setup entries in line with the server. Each
 * onResume asks SafetyPresenter whether a gesture password and secret protection exist.
 * onGestureCheckResult and onSecretCheckResult hide the matching setup entry when the reply's
 * return_code is "0" and show it otherwise. onClick routes the five entries to gesture creation,
 * gesture verification for a reset, a recovery sheet, secret-protection setup, or
 * ForgotPasswordActivity with type 4.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.SaveSecretProtection;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.Presenter.Mine.SafetyPresenter;
import com.jallanex.MengTai.Views.Mine.Wallet.SafetyView;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

public class WalletSafetyActivity extends BaseActivity implements SafetyView {

    @BindView(R.id.setting_gesture_password)
    TextView settingGesturePassword;

    @BindView(R.id.resetting_gesture_password)
    TextView resettingGesturePassword;

    @BindView(R.id.forget_gesture_password)
    TextView forgetGesturePassword;

    @BindView(R.id.setting_secret_protection)
    TextView settingSecretProtection;

    @BindView(R.id.forget_secret_protection)
    TextView forgetSecretProtection;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Hook for supplying the presenter. onResume casts getPresenter() to SafetyPresenter, so an
     * override must return that type.
     */
    protected SafetyPresenter newPresenter() {
        return new SafetyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_safety;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Runs both checks on every resume rather than in initData, so returning from the create or
     * setup screens refreshes which entries are shown.
     */
    @Override
    protected void onResume() {
        // After this call, both checks use the customerUuid value taken from RequestParams' common
        // parameters.
        super.onResume();

        //查询手势密码是否设置过
        ((SafetyPresenter) getPresenter()).checkGesturePassword(RequestParams.getCommonParams().get("customerUuid"));
        //查询密保是否设置过
        ((SafetyPresenter) getPresenter()).checkSecretProtection(RequestParams.getCommonParams().get("customerUuid"));
    }

    @OnClick({R.id.setting_gesture_password, R.id.resetting_gesture_password, R.id.forget_gesture_password, R.id.setting_secret_protection, R.id.forget_secret_protection})
    public void onClick(View view) {
        // Shared by the reset and forget-secret cases; the other cases build their Intent inline.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.setting_gesture_password:
                //设置手势密码
                startActivity(new Intent(this, WalletGestureCreateActivity.class));
                break;
            case R.id.resetting_gesture_password:
                //重置手势密码
                intent = new Intent(this, WalletGestureVerifyActivity.class);
                // WalletGestureVerifyActivity reads "set" and opens gesture creation straight
                // after a correct gesture.
                intent.putExtra("from", "set");
                startActivity(intent);
                break;
            case R.id.forget_gesture_password:
                //忘记手势密码
                showForgetGestureDialog();
                break;
            case R.id.setting_secret_protection:
                //设置密保
                startActivity(new Intent(this, SettingSecretProtectionActivity.class));
                break;
            case R.id.forget_secret_protection:
                //忘记密保
                intent = new Intent(this, ForgotPasswordActivity.class);
                // This entry passes type 4, while the phone recovery for gestures in
                // showForgetGestureDialog passes 5.
                intent.putExtra("type", 4);
                startActivity(intent);
                break;

        }
    }

    /**
     * Same two options and extras as WalletGestureVerifyActivity.forgetGesturePassword. Positions
     * other than 0 and 1 start nothing.
     */
    private void showForgetGestureDialog() {
        AlertView sheetView = new AlertView(null, null, "取消", null,
                new String[]{"密保找回", "手机找回"},
                this,
                AlertView.Style.ActionSheet, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    //"密保找回"
                    Intent intent = new Intent(WalletSafetyActivity.this, SettingSecretProtectionActivity.class);
                    intent.putExtra("forgetGesturePassword", "forgetGesturePassword");
                    startActivity(intent);
                } else if (position == 1) {
                    //手机找回
                    Intent intent = new Intent(WalletSafetyActivity.this, ForgotPasswordActivity.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
            }
        });
        sheetView.show();
    }

    /**
     * A return_code of "0" hides the gesture setup entry; any other code, or none, shows it.
     * Neither check changes the reset and forget entries.
     */
    @Override
    public void onGestureCheckResult(String result) {
        SaveSecretProtection gesturePassword = new Gson().fromJson(result, SaveSecretProtection.class);
        if (TextUtils.equals(gesturePassword.getReturn_code(), "0")) {
            //存在 -> 隐藏设置手势
            settingGesturePassword.setVisibility(View.GONE);
        } else {
            //不存在 -> 显示设置手势
            settingGesturePassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same return_code rule to the secret-protection setup entry.
     */
    @Override
    public void onSecretCheckResult(String result) {
        SaveSecretProtection secretProtection = new Gson().fromJson(result, SaveSecretProtection.class);
        if (TextUtils.equals(secretProtection.getReturn_code(), "0")) {
            //存在 -> 隐藏设置密保
            settingSecretProtection.setVisibility(View.GONE);
        } else {
            //不存在 -> 显示设置密保
            settingSecretProtection.setVisibility(View.VISIBLE);
        }
    }

}
