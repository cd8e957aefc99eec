/*
 * Checks a drawn wallet gesture with the server and routes the user on success. initData reads the
 * launch extras and attaches the gesture listener. A finished path becomes a digit string sent
 * through GestureVerifyPresenter.verifyGesturePassword, and onVerifyResult reads the JSON
 * return_code. With from equal to "set", a correct gesture opens WalletGestureCreateActivity;
 * otherwise a secret-protection check follows, and onSecretProtectionResult either opens the
 * wallet web page or sends the user to set up secret protection. The Status enum ties each screen
 * state to a message and a text colour, and updateStatus applies it to the label and the lock
 * view.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cins.gesturelock.widget.GestureLockView;
import com.google.gson.Gson;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.SaveSecretProtection;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Presenter.Mine.GestureVerifyPresenter;
import com.jallanex.MengTai.Views.Mine.Wallet.GestureVerifyView;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;

import java.util.List;

/**
 * 验证钱包手势密码：成功后，重置手势时进入设置手势，否则检查密保，已设置则进入钱包页面
 */

public class WalletGestureVerifyActivity extends BaseActivity implements GestureVerifyView {

    //错误状态提示延迟
    private static final long ERROR_DELAY_MS = 600;

    /**
     * Optional. When it is empty or missing, openWebView falls back to ApiEndpoints.PAY_SITE_URL.
     */
    private String qbUrl; //去分销web的钱包主页地址
    /**
     * Read from the walletg_staffNumber extra in initData and written into the staff_number query
     * value by openWebView; null when the extra is absent.
     */
    private String staffNumber; //去分销
    /**
     * Read from the walletg_staffMobile extra and written into the phone_number query value by
     * openWebView; null when the extra is absent.
     */
    private String staffMobile; //去分销
    /**
     * Launch extra. The value "set", sent by WalletSafetyActivity's reset entry, makes a correct
     * gesture go straight to gesture creation instead of the secret-protection check.
     */
    private String from;

    /**
     * Assigned by WalletGestureVerifyActivity_ViewBinding, which writes these package-private
     * fields directly.
     */
    @BindView(R.id.title_titlbar)
    TitleBar mTitleBar;

    @BindView(R.id.GestureLockView)
    GestureLockView mGestureLockView;

    @BindView(R.id.messageTv)
    TextView messageTv;

    @BindView(R.id.forgetGestureBtn)
    Button forgetGestureBtn;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Hook for supplying the presenter. An override must still return a GestureVerifyPresenter,
     * because the gesture listener and onVerifyResult cast getPresenter() to that type.
     */
    protected GestureVerifyPresenter newPresenter() {
        return new GestureVerifyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walletgestureverify;
    }

    @Override
    public void initData() {
        // getStringExtra gives null for any extra the caller did not add; only qbUrl gets a
        // fallback later, in openWebView.
        qbUrl = getIntent().getStringExtra("walletg_qbUrl");
        staffNumber =  getIntent().getStringExtra("walletg_staffNumber");
        staffMobile  = getIntent().getStringExtra("walletg_staffMobile");
        from = getIntent().getStringExtra("from");

        mGestureLockView.setOnGestureListener(gestureListener);
        // Starts in DEFAULT, which sets the default message, the grey colour and the DEFAULT
        // display mode.
        updateStatus(Status.DEFAULT);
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

    /**
     * Receives the finished path from the lock view and forwards it for checking; on reset it
     * clears the widget so the next attempt starts blank.
     */
    private GestureLockView.OnGestureListener gestureListener = new GestureLockView.OnGestureListener() {

        @Override
        public void onGestureComplete(List<GestureLockView.Cell> path) {
            // A null path sends nothing, so no request is made and the status stays as it was.
            if (path != null) {
                final byte[] passwordByte = com.cins.gesturelock.a.a_2.b(path);
                //将手势密码传给后台进行校验
                StringBuffer sb = new StringBuffer();
                // Each byte is widened to int and appended as its signed decimal value, so bytes
                // 3, 0 and 5 give the string "305".
                for (int i = 0; i < passwordByte.length; i++) {
                    sb.append(passwordByte[i]);
                }
                ((GestureVerifyPresenter) getPresenter()).verifyGesturePassword(sb.toString());

            }
        }

        @Override
        public void onGestureReset() {
            mGestureLockView.clearGesture();
        }
    };

    /**
     * Sets the label from the status's string and colour resources, then the lock view's display
     * mode. CORRECT uses the same DEFAULT mode as the starting state and differs only in its
     * message.
     */
    private void updateStatus(Status status) {
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.ERROR);
                //延迟重置
                mGestureLockView.clearGesture(ERROR_DELAY_MS);
                break;
            case CORRECT:
                mGestureLockView.setGesture(GestureLockView.DisplayMode.DEFAULT);
                break;
        }
    }


    /**
     * Pairs each screen state with a message string resource and a text colour resource. DEFAULT
     * and CORRECT share the grey colour, and ERROR uses red.
     */
    private enum Status {

        //默认的状态，刚开始的时候
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        //验证失败
        ERROR(R.string.gesture_error, R.color.red_f4333c),

        //验证成功
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        private int strId;
        private int colorId;

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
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
     * Treats return_code "0" as a match. TextUtils.equals returns false for any other code,
     * including a null one, so every other reply shows ERROR and the user draws again.
     */
    @Override
    public void onVerifyResult(String result) {
        //验证是否成功
        SaveSecretProtection secretProtection = new Gson().fromJson(result, SaveSecretProtection.class);
        if (TextUtils.equals(secretProtection.getReturn_code(), "0")) {
            //验证成功 提示一下
            updateStatus(Status.CORRECT);
            if (!TextUtils.isEmpty(from) && TextUtils.equals(from, "set")) {
                //重置手势密码时验证成功后直接进入设置手势密码
                startActivity(new Intent(this, WalletGestureCreateActivity.class));
                // Removes this screen from the back stack, so going back from the create screen
                // does not return to the gesture prompt.
                finish();
            } else {
                //验证成功后判断是否设置密保,手势管理点进来的
                ((GestureVerifyPresenter) getPresenter()).checkSecretProtection(RequestParams.getCommonParams().get("customerUuid"));
            }

        } else {
            updateStatus(Status.ERROR);
        }
    }

    /**
     * Offers two recovery routes in an action sheet. These are the same options and extras as
     * WalletSafetyActivity.showForgetGestureDialog, so a change belongs in both.
     */
    @OnClick(R.id.forgetGestureBtn)
    void forgetGesturePassword() {
        AlertView sheetView = new AlertView(null, null, "取消", null,
                new String[]{"密保找回", "手机找回"},
                this,
                AlertView.Style.ActionSheet, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 opens SettingSecretProtectionActivity with the forgetGesturePassword
                // marker. Position 1 opens ForgotPasswordActivity with type 5. Any other position
                // starts nothing.
                if (position == 0) {
                    //"密保找回"
                    Intent intent = new Intent(WalletGestureVerifyActivity.this, SettingSecretProtectionActivity.class);
                    intent.putExtra("forgetGesturePassword", "forgetGesturePassword");
                    startActivity(intent);
                } else if (position == 1) {
                    //手机找回
                    Intent intent = new Intent(WalletGestureVerifyActivity.this, ForgotPasswordActivity.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
            }
        });
        sheetView.show();
    }

    /**
     * Uses the same return_code rule as onVerifyResult: "0" opens the wallet page. Anything else
     * opens SettingSecretProtectionActivity with resetSecretProtection true and from "my", and
     * then this screen finishes.
     */
    @Override
    public void onSecretProtectionResult(String result) {
        //根据密保的与否进而鉴定有无设置密保
        SaveSecretProtection saveSecretProtection = new Gson().fromJson(result, SaveSecretProtection.class);
        if (TextUtils.equals(saveSecretProtection.getReturn_code(), "0")) {
            //存在 进webview,跳转钱包
            openWebView();
        } else {
            //提示设置密保
            Intent intent1 = new Intent(this, SettingSecretProtectionActivity.class);
            intent1.putExtra("resetSecretProtection", true);
            intent1.putExtra("from", "my");
            startActivity(intent1);
            finish();
        }
    }

    /**
     * Builds the wallet URL from qbUrl, or from ApiEndpoints.PAY_SITE_URL when qbUrl is empty, plus the
     * stored sessionId and the staff extras. With sessionId "s1", staffMobile "138" and
     * staffNumber "7" the query is ?token_id=s1&phone_number=138&staff_number=7&appkey=app. A
     * missing sessionId gives an empty token_id, and a null extra is written as the text "null".
     */
    private void openWebView() {
        Intent webViewIntent = new Intent(this, WebViewActivity.class);
        webViewIntent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
        webViewIntent.putExtra("webTitle", "去分销");
        //qbUrl为空时使用默认地址
        if (!TextUtils.isEmpty(qbUrl)) {
            webViewIntent.putExtra("webActionUrl", qbUrl + "?" + "token_id=" + SettingsStore.getString("sessionId", "") + "&phone_number=" + staffMobile + "&staff_number=" + staffNumber + "&appkey=" + "app");
        } else {
            webViewIntent.putExtra("webActionUrl", ApiEndpoints.PAY_SITE_URL + "?" + "token_id=" + SettingsStore.getString("sessionId", "") + "&phone_number=" + staffMobile + "&staff_number=" + staffNumber + "&appkey=" + "app");
        }
        startActivity(webViewIntent);
        // Removes the verify screen from the back stack, so leaving the web page does not show the
        // gesture prompt again.
        finish();
    }

}
