/*
 * Screen that binds a phone number: the user types a number, asks for a verification code, then
 * submits number and code together with a bind token. Clicks on both buttons go through onClick,
 * which checks the phone field first and then hands the work to BindPhonePresenter. Results come
 * back through the BindPhoneView methods such as showMessage, setBindToken and closeActivity. A
 * 60-second CodeCountDownTimer locks the code button while a request is fresh, and onDestroy
 * cancels it.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.thermal.BindPhonePresenter;
import com.jallanex.MengTai.view.thermal.BindPhoneView;
import com.jallanex.SDK.Utils.ToastUtil;

public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    @BindView(R.id.tb_thermal_payment)
    TitleBar tbThermalPayment;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.complete_bind)
    Button completeBind;
    /**
     * Null until setBindToken is called; while it is null or empty, the complete-bind button does
     * nothing.
     */
    private String bindToken;
    /**
     * Runs 60,000 ms in total with a tick every 1,000 ms, so the code button counts down from
     * about 59 seconds before it is enabled again.
     */
    CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);


    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Returns a new presenter on each call; getPresenter simply forwards to it.
     */
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        tbThermalPayment.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Handles both buttons; an empty phone field stops either action with a prompt before the view
     * id is even checked.
     */
    @OnClick({R.id.get_verification_code, R.id.complete_bind})
    public void onClick(View view) {
        String phone = phoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.show(this,"请先输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.get_verification_code:
                // The countdown starts before the request goes to the presenter, so the button
                // locks at once.
                countDownTimer.start();
                ((BindPhonePresenter)presenter).sendVerificationCode(phone);
                break;
            case R.id.complete_bind:
                // Returns silently, with no toast, while no bind token has been supplied.
                if(TextUtils.isEmpty(bindToken)) {
                    return;
                }
                String code = verificationCode.getText().toString();
                if (TextUtils.isEmpty(code)){
                    ToastUtil.show(this,"请输入验证码");
                    return;
                }
                ((BindPhonePresenter)presenter).bindPhone(phone, code, bindToken);
                break;
        }

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void setBindToken(String token) {
        bindToken = token;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so the timer no longer writes to the code button once
        // the activity is destroyed.
        countDownTimer.cancel();
    }

    /**
     * Drives the code button's label and clickability; it writes to the activity's
     * getVerificationCode view, so it must only run while that view is bound.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationCode.setClickable(false);
            // Integer division drops the fraction: 59,400 ms left shows as 59.
            getVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button so that another code can be requested.
            getVerificationCode.setText("重新获取");
            getVerificationCode.setClickable(true);
        }
    }

}
