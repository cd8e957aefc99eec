/*
 * Collects a mobile and its SMS code, checks the code through MobileCodePresenter, and then opens
 * SetPassWordActivity with the mobile, code, session id and distributor. Both buttons run
 * checkMobile first. Only a successful check in onCaptchaChecked moves on, and the screen closes
 * with RESULT_OK once any child screen returns while a session is stored.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.login.MobileCodePresenter;
import com.jallanex.MengTai.view.login.MobileCodeView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 注册: a mobile and the SMS code sent to it, then SetPassWordActivity sets the password and
 * registers. Extra distributorUuid (a distributor's QR code) goes with the registration.
 */
public class UserRegisterActivity extends BaseActivity<MobileCodePresenter> implements MobileCodeView {

    /**
     * Start code for SetPassWordActivity; onActivityResult does not compare it.
     */
    private static final int REQUEST_SET_PASSWORD = 1;

    /**
     * Protected so a subclass can reuse the same layout fields and getters.
     */
    protected EditText etMobile;
    protected EditText etCode;
    private String distributorUuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    protected MobileCodePresenter createPresenter() {
        return new MobileCodePresenter();
    }

    @Override
    public void readIntentExtras() {
        distributorUuid = getIntent().getStringExtra("distributorUuid");
    }

    @Override
    public void initViews() {
        etMobile = (EditText) findViewById(R.id.et_mobile_code_mobile);
        etCode = (EditText) findViewById(R.id.et_mobile_code_code);
    }

    @Override
    public void setListeners() {
        findViewById(R.id.tv_mobile_code_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is requested only for a mobile that passes checkMobile.
                if (checkMobile()) {
                    presenter.requestMobileCode(getMobile(), getCodeType());
                }
            }
        });
        findViewById(R.id.btn_mobile_code_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkMobile()) {
                    return;
                }
                // Mobile is checked before the code, so an empty code with a bad mobile reports
                // only the mobile problem.
                if (TextUtils.isEmpty(getCaptcha())) {
                    showToast("请输入验证码");
                } else {
                    presenter.verifyCaptcha(getMobile(), getCaptcha(), getCodeType());
                }
            }
        });
    }

    /**
     * Accepts any trimmed mobile of at least 11 characters: "1380013800" (10) gets the format
     * toast, while 11 or more pass. Empty input gets its own toast first.
     */
    private boolean checkMobile() {
        if (TextUtils.isEmpty(getMobile())) {
            showToast("请输入手机号码");
        } else if (getMobile().length() < 11) {
            showToast("请输入正确的手机号码");
        } else {
            return true;
        }
        return false;
    }

    protected String getMobile() {
        return etMobile.getText().toString().trim();
    }

    protected String getCaptcha() {
        return etCode.getText().toString().trim();
    }

    /**
     * What the SMS code is for, as MobileCodePresenter names it.
     */
    protected String getCodeType() {
        return "1";
    }

    @Override
    public void onCodeSent() {
        showToast("验证码已发送");
    }

    @Override
    public void onCaptchaChecked(String sessionId) {
        // The mobile and code are read again from the fields at this moment, so edits made while
        // the check ran are what go forward.
        Intent intent = new Intent(this, SetPassWordActivity.class);
        intent.putExtra("mobile", getMobile());
        intent.putExtra("captcha", getCaptcha());
        intent.putExtra("sessionId", sessionId);
        // Requestcode 0 is passed as an extra to SetPassWordActivity; it is separate from
        // REQUEST_SET_PASSWORD.
        intent.putExtra("requestCode", 0);
        intent.putExtra("distributorUuid", distributorUuid);
        startActivityForResult(intent, REQUEST_SET_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The registration logs the new customer in; the opener finds the session.
        if (SettingsStore.isLoggedIn()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
