package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.Intent;
import android.view.View;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.ExpressiveActivity;
import com.jallanex.MengTai.Utils.TitleBar;

/**
 * 账户安全: the login password (reset through the SMS code), the pay password (changed after the
 * old one, type 1 of ExpressiveActivity, or set anew through the SMS code, type 2, which comes back
 * here) and the wallet's gesture and secret question.
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void setListeners() {
        ((TitleBar) findViewById(R.id.tb_account_security)).setTitle("账户安全");
        findViewById(R.id.tv_account_login_password).setOnClickListener(this);
        findViewById(R.id.tv_account_pay_password).setOnClickListener(this);
        findViewById(R.id.tv_account_pay_password_forgot).setOnClickListener(this);
        findViewById(R.id.tv_account_wallet_safety).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_login_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.tv_account_pay_password:
                startActivity(new Intent(this, ExpressiveActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_account_pay_password_forgot:
                startActivity(new Intent(this, ForgotPasswordActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_account_wallet_safety:
                startActivity(new Intent(this, WalletSafetyActivity.class));
                break;
        }
    }
}
