/*
 * Signs a customer in, either with a mobile and password or through a third-party platform
 * followed by binding a mobile, then returns to whoever asked. A typed login trims both fields,
 * remembers the password and hands them to ThirdBindPresenter. The platform path runs through
 * ThirdClick, whose onAuthComplete stores the platform name and profile map; the ThirdBindView
 * getters then return those fields. Both paths end in onLoginSuccess, which reads the stored
 * UserModel, registers it with Ntalker and JPush, and calls leave. Registration and password
 * recovery run as child screens whose results come back through onActivityResult.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.Utils.ThirdPartyLogin;
import com.jallanex.MengTai.presenter.login.ThirdBindPresenter;
import com.jallanex.MengTai.view.login.ThirdBindView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.uiapi.Ntalker;

/**
 * 登录: by mobile and password, or through QQ, WeChat or Weibo and then binding a mobile.
 * Opened from the cart and My tabs (extra isFromMain names the tab to show afterwards) and from
 * any screen that needs a login (they find the session in SettingsStore when this finishes).
 */
public class UserLoginActivity extends BaseActivity<ThirdBindPresenter> implements ThirdBindView {

    /**
     * The two request codes must differ so onActivityResult can tell which child screen returned.
     */
    private static final int REQUEST_REGISTER = 1;
    private static final int REQUEST_FORGOT = 2;

    private ImageView ivSubsidy;
    private EditText etMobile;
    private EditText etPassword;
    private Button btnLogin;
    private TextView tvRegister;
    private TextView tvForget;
    private LinearLayout llBind;
    private EditText etBindMobile;
    private EditText etBindCode;
    private TextView tvBindGetCode;
    private Button btnBind;

    /**
     * Holds the MainActivity tab tag; when null or empty, leave only finishes and the opener is
     * shown again.
     */
    private String isFromMain;
    private String distributorUuid;
    /** The password typed for the login under way; null for the login that follows a binding. */
    private String loginPassword;
    /**
     * Set only by onAuthComplete, so these stay null until a platform authorisation has succeeded.
     */
    private String source;
    private Map<String, String> thirdInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected ThirdBindPresenter createPresenter() {
        return new ThirdBindPresenter();
    }

    @Override
    public void readIntentExtras() {
        isFromMain = getIntent().getStringExtra("isFromMain");
        distributorUuid = getIntent().getStringExtra("distributorUuid");
    }

    @Override
    public void initViews() {
        ivSubsidy = (ImageView) findViewById(R.id.iv_login_subsidy);
        etMobile = (EditText) findViewById(R.id.et_login_mobile);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvRegister = (TextView) findViewById(R.id.tv_login_register);
        tvForget = (TextView) findViewById(R.id.tv_login_forget);
        llBind = (LinearLayout) findViewById(R.id.ll_login_bind);
        etBindMobile = (EditText) findViewById(R.id.et_bind_mobile);
        etBindCode = (EditText) findViewById(R.id.et_bind_code);
        tvBindGetCode = (TextView) findViewById(R.id.tv_bind_get_code);
        btnBind = (Button) findViewById(R.id.btn_bind);
        // The mobile of the last login stays after a logout.
        etMobile.setText(SettingsStore.getString("user_name", ""));
    }

    @Override
    public void setListeners() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation so a toast or the progress dialog is
                // not covered by it.
                DensityUtils.hideKeyboard(UserLoginActivity.this, btnLogin);
                login(etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLoginActivity.this, UserRegisterActivity.class);
                intent.putExtra("distributorUuid", distributorUuid);
                startActivityForResult(intent, REQUEST_REGISTER);
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UserLoginActivity.this, ForgotPasswordActivity.class), REQUEST_FORGOT);
            }
        });
        // Each platform button gets its own ThirdClick, which carries the platform type and also
        // receives that platform's callbacks.
        findViewById(R.id.tv_login_qq).setOnClickListener(new ThirdClick(ThirdPartyLogin.TYPE_QQ));
        findViewById(R.id.tv_login_wechat).setOnClickListener(new ThirdClick(ThirdPartyLogin.TYPE_WEIXIN));
        findViewById(R.id.tv_login_weibo).setOnClickListener(new ThirdClick(ThirdPartyLogin.TYPE_SINA));
        tvBindGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMobile reads the bind panel's mobile field, not the login field, so the code
                // goes to the number being bound.
                if (TextUtils.isEmpty(getMobile())) {
                    showToast("请输入手机号码");
                } else {
                    presenter.requestMobileCode();
                }
            }
        });
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent without an empty check here; the bind mobile and platform
                // profile reach the presenter through this activity's ThirdBindView getters.
                presenter.verifyCaptcha(etBindCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadSubsidyPic();
    }

    /**
     * Validates in order (mobile first, then password), so an empty mobile reports only the mobile
     * toast even if both are empty.
     */
    private void login(String mobile, String password) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else {
            // Saved before the request because onLoginSuccess has no other way to learn which
            // password succeeded.
            loginPassword = password;
            showLoading();
            presenter.loginWithPassword(mobile, password);
        }
    }

    /**
     * Back to where the login was asked for: the tab named by isFromMain, or the opener.
     */
    private void leave() {
        // TextUtils.isEmpty treats null and "" alike, so an absent extra skips the MainActivity
        // jump.
        if (!TextUtils.isEmpty(isFromMain)) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops the
            // screens above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tag", isFromMain);
            startActivity(intent);
        }
        // RESULT_OK is set on both branches, so a screen that opened this for a result always sees
        // success after leave.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration is checked by the stored session, not the result code, because the register
        // screen logs the new customer in itself.
        if (requestCode == REQUEST_REGISTER && SettingsStore.isLoggedIn()) {
            leave();
        } else if (requestCode == REQUEST_FORGOT && data != null && (resultCode == 1 || resultCode == 2)) {
            // The new password comes back: 1 logs in with it at once, 2 only fills it in.
            etMobile.setText(data.getStringExtra("mobile"));
            etPassword.setText(data.getStringExtra("password"));
            if (resultCode == 1) {
                login(data.getStringExtra("mobile"), data.getStringExtra("password"));
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        hideLoading();
        // Null after a platform binding, since onAuthComplete clears it, so no password is stored
        // for that login.
        if (loginPassword != null) {
            SettingsStore.putString("user_password_no_md5", loginPassword);
        }
        // Relies on the presenter having saved the UserModel in SettingsStore before calling back.
        UserModel userModel = SettingsStore.getUserModel();
        Ntalker.getInstance().login(userModel.getCustomerId(), userModel.getCustomerName(), 0);
        // The push alias is the customer's uuid, letting pushes target this customer on this
        // device.
        JPushInterface.setAlias(this, 0, userModel.getUuid());
        ToastUtil.show(this, "登录成功");
        leave();
    }

    @Override
    public void showError(String message) {
        hideLoading();
        showToast(message);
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

    @Override
    public void showSubsidyPic(String picUrl) {
        ivSubsidy.setVisibility(View.VISIBLE);
        Glide.with(this).load(picUrl).into(ivSubsidy);
    }

    @Override
    public void onSubsidyPicFailed() {
        ivSubsidy.setVisibility(View.GONE);
    }

    @Override
    public void onCodeSent() {
        showToast("验证码已发送");
    }

    @Override
    public void showBindingState(String bindingState) {
        showToast("绑定成功");
    }

    @Override
    public String getMobile() {
        return etBindMobile.getText().toString().trim();
    }

    @Override
    public String getUnionId() {
        // All four profile getters read thirdInfo, so they are usable only after onAuthComplete
        // has stored the map; before that it is null.
        return thirdInfo.get("uid");
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getName() {
        return thirdInfo.get("name");
    }

    @Override
    public String getGender() {
        return thirdInfo.get("gender");
    }

    @Override
    public String getIconUrl() {
        return thirdInfo.get("iconurl");
    }

    @Override
    public String getDistributorUuid() {
        return distributorUuid;
    }

    /**
     * Signs in with one platform; once it answers with the user's profile, a mobile is bound.
     */
    private class ThirdClick implements View.OnClickListener, ThirdPartyLogin.LoginCallback {
        /**
         * One of the ThirdPartyLogin TYPE_ constants, fixed per button.
         */
        private final int type;

        ThirdClick(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            ThirdPartyLogin.thirdPartyLogin(type, UserLoginActivity.this, this);
        }

        @Override
        public void onAuthStart(SHARE_MEDIA media) {
        }

        @Override
        public void onAuthComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
            // The SHARE_MEDIA constant's name, for example QQ after a QQ authorisation, becomes
            // the source sent with the binding.
            source = media.name();
            thirdInfo = map;
            // Clears any password from an earlier typed attempt so onLoginSuccess will not store
            // it for the bound login.
            loginPassword = null;
            llBind.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAuthError(SHARE_MEDIA media, int i, Throwable throwable) {
            showToast("授权失败");
        }

        @Override
        public void onAuthCancel(SHARE_MEDIA media, int i) {
            showToast("授权取消");
        }

        @Override
        public void onNotInstalled() {
        }
    }
}
