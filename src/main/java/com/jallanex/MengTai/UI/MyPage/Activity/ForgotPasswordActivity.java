/*
 * Reuses UserRegisterActivity's mobile and SMS code steps, changing the layout, the code type sent
 * and where a verified code leads. readIntentExtras stores type, which getCodeType and
 * onCaptchaChecked both branch on. The security-question route and the password step are started
 * for a result, and onActivityResult relays any non-cancelled result to this screen's caller.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Intent;
import android.view.View;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.FindPassWordBySecurityActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.SetPassWordActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserRegisterActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.SettingSecretProtectionActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.WalletGestureCreateActivity;
import com.jallanex.SDK.Config.SettingsStore;

/**
 * 找回密码: the SMS code to the mobile proves the owner, then by extra type: 0 (the login screen)
 * sets a new login password, or recovers it by the security questions; 2 and 3 set the pay password;
 * 4 sets a new secret question; 5 draws a new wallet gesture.
 */
public class ForgotPasswordActivity extends UserRegisterActivity {

    private static final int REQUEST_NEXT = 1;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void readIntentExtras() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        // A logged-in user's mobile is filled in; otherwise the field stays empty for typing.
        if (SettingsStore.isLoggedIn()) {
            etMobile.setText(SettingsStore.getUserModel().getMobile());
        }
        if (type == 0) {
            // The security-question route is offered only when type is 0.
            findViewById(R.id.tv_forgot_by_security).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.tv_forgot_by_security).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgotPasswordActivity.this, FindPassWordBySecurityActivity.class);
                startActivityForResult(intent, REQUEST_NEXT);
            }
        });
    }

    @Override
    protected String getCodeType() {
        // Maps type to the code kind sent with the SMS request: 0 gives "2", 2 gives "3", and
        // others pass through, so 3 also gives "3" and 5 gives "5".
        return type == 0 ? "2" : type == 2 ? "3" : String.valueOf(type);
    }

    @Override
    public void onCaptchaChecked(String sessionId) {
        Intent intent = new Intent();
        // Types 4 and 5 start their next screen and close at once, without waiting for a result.
        if (type == 4) {
            intent.setClass(this, SettingSecretProtectionActivity.class);
            intent.putExtra("resetSecretProtection", true);
            startActivity(intent);
            finish();
        } else if (type == 5) {
            intent.setClass(this, WalletGestureCreateActivity.class);
            startActivity(intent);
            finish();
        } else {
            intent.setClass(this, SetPassWordActivity.class);
            intent.putExtra("mobile", getMobile());
            intent.putExtra("captcha", getCaptcha());
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("requestCode", 1);
            intent.putExtra("type", type);
            // Every other type goes to SetPassWordActivity; the requestCode extra of 1 is data for
            // that screen, separate from REQUEST_NEXT.
            startActivityForResult(intent, REQUEST_NEXT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The new password (results 1 and 2) goes back to the login screen.
        if (resultCode != RESULT_CANCELED) {
            // requestCode is not checked, so results from both routes started with REQUEST_NEXT
            // are relayed the same way.
            setResult(resultCode, data);
            finish();
        }
    }
}
